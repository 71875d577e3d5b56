/*
 * Adds Id and MerchantUserId to the inherited version and apikey. Its property order writes the
 * header keys first, then Id, then MerchantUserId. NON_NULL omits unset keys, so a request whose
 * header values were never filled carries only its two own fields.
 */
package com.bravinix.client.model.request.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bravinix.client.model.header.BraviNixCardHeader;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Delete payload that refers to a stored card by Id and to the merchant user who owns it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "apikey",
        "Id",
        "MerchantUserId"
})
public class CardDeleteRequest extends BraviNixCardHeader {

    @JsonProperty("Id")
    private String id;
    @JsonProperty("MerchantUserId")
    private String merchantUserId;

    @JsonProperty("Id")
    public String getId() {
        return id;
    }

    @JsonProperty("Id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("MerchantUserId")
    public String getMerchantUserId() {
        return merchantUserId;
    }

    @JsonProperty("MerchantUserId")
    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    @Override
    public String toString() {
        // reflectionToString walks up the class hierarchy, so the inherited version and apikey
        // appear in the output as well.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Only Id and MerchantUserId take part, so two delete requests that differ only in version
        // or apikey hash alike.
        return new HashCodeBuilder().append(id).append(merchantUserId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CardDeleteRequest) == false) {
            return false;
        }
        CardDeleteRequest rhs = ((CardDeleteRequest) other);
        // Same two fields as hashCode; requests differing only in header values compare equal.
        return new EqualsBuilder().append(id, rhs.id).append(merchantUserId, rhs.merchantUserId).isEquals();
    }

}
