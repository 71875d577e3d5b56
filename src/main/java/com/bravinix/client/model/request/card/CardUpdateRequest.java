/*
 * Builds the body for updating a stored card, identified by Id, with new expiry values and
 * merchant identifiers placed after the BraviNixCardHeader properties. No card number is carried,
 * so toString prints every field, while null fields are dropped from the JSON. equals and hashCode
 * compare the five fields declared here and ignore the inherited header.
 */
package com.bravinix.client.model.request.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bravinix.client.model.header.BraviNixCardHeader;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "apikey",
        "Id",
        "ExpireMonth",
        "ExpireYear",
        "MerchantUserId",
        "MerchantUserCardId"
})
public class CardUpdateRequest extends BraviNixCardHeader {

    // Maps to the capitalized Id key, the same name MerchantCardDto uses for its identifier; both
    // are Strings, so a value read from a card record fits setId directly.
    @JsonProperty("Id")
    private String id;
    // Expiry month and year are Strings with no format check here, so whatever text is set, for
    // example "07" or "7", is serialized unchanged.
    @JsonProperty("ExpireMonth")
    private String expireMonth;
    @JsonProperty("ExpireYear")
    private String expireYear;
    @JsonProperty("MerchantUserId")
    private String merchantUserId;
    @JsonProperty("MerchantUserCardId")
    private String merchantUserCardId;

    @JsonProperty("Id")
    public String getId() {
        return id;
    }

    @JsonProperty("Id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("ExpireMonth")
    public String getExpireMonth() {
        return expireMonth;
    }

    @JsonProperty("ExpireMonth")
    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    @JsonProperty("ExpireYear")
    public String getExpireYear() {
        return expireYear;
    }

    @JsonProperty("ExpireYear")
    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    @JsonProperty("MerchantUserId")
    public String getMerchantUserId() {
        return merchantUserId;
    }

    @JsonProperty("MerchantUserId")
    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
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
        // Includes fields inherited from the header class as well, since the reflective builder
        // walks the superclass chain.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields in the same order as equals, so requests with equal values but
        // different header fields land on the same hash.
        return new HashCodeBuilder().append(id).append(expireMonth).append(expireYear).append(merchantUserId).append(merchantUserCardId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CardUpdateRequest) == false) {
            return false;
        }
        CardUpdateRequest rhs = ((CardUpdateRequest) other);
        return new EqualsBuilder().append(id, rhs.id).append(expireMonth, rhs.expireMonth).append(expireYear, rhs.expireYear).append(merchantUserId, rhs.merchantUserId).append(merchantUserCardId, rhs.merchantUserCardId).isEquals();
    }

}
