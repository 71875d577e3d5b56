/*
 * Carries the lookup keys for a card query on top of the fields of BraviNixCardHeader. The three
 * merchant identifiers are serialized after the inherited header properties, and any that are null
 * are left out. equals and hashCode look only at the three fields declared here, so two queries
 * with different inherited header values still compare equal.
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
 * The order list names "version" and "apikey", which come from BraviNixCardHeader and are placed
 * before this class's fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "apikey",
        "MerchantUserId",
        "MerchantCardUserId",
        "MerchantUserCardId"
})
public class CardQueryRequest extends BraviNixCardHeader {

    @JsonProperty("MerchantUserId")
    private String merchantUserId;
    // Declared as Object, so it serializes as whatever value was set: a String goes out as a JSON
    // string and a number as a JSON number.
    @JsonProperty("MerchantCardUserId")
    private Object merchantCardUserId;
    @JsonProperty("MerchantUserCardId")
    private String merchantUserCardId;

    @JsonProperty("MerchantUserId")
    public String getMerchantUserId() {
        return merchantUserId;
    }

    @JsonProperty("MerchantUserId")
    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    @JsonProperty("MerchantCardUserId")
    public Object getMerchantCardUserId() {
        return merchantCardUserId;
    }

    @JsonProperty("MerchantCardUserId")
    public void setMerchantCardUserId(Object merchantCardUserId) {
        this.merchantCardUserId = merchantCardUserId;
    }

    @JsonProperty("MerchantUserCardId")
    public String getMerchantUserCardId() {
        return merchantUserCardId;
    }

    @JsonProperty("MerchantUserCardId")
    public void setMerchantUserCardId(String merchantUserCardId) {
        this.merchantUserCardId = merchantUserCardId;
    }

    @Override
    public String toString() {
        // The reflective builder also walks superclass fields, so the output includes the values
        // inherited from the header class as well as the three identifiers.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(merchantUserId).append(merchantCardUserId).append(merchantUserCardId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CardQueryRequest) == false) {
            return false;
        }
        CardQueryRequest rhs = ((CardQueryRequest) other);
        return new EqualsBuilder().append(merchantUserId, rhs.merchantUserId).append(merchantCardUserId, rhs.merchantCardUserId).append(merchantUserCardId, rhs.merchantUserCardId).isEquals();
    }

}
