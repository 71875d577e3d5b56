/*
 * Builds the body for registering a card. It adds holder name, card number, expiry and merchant
 * identifiers to the BraviNixCardHeader fields and serializes them in the listed order with nulls
 * dropped. The holder name passes through BraviNixTurkishSerializer on output, so the JSON text
 * can differ from what getFullName returns. Equality and hashing use five of the six fields
 * declared here, leaving out the card number and the inherited header, and toString omits the card
 * number.
 */
package com.bravinix.client.model.request.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bravinix.client.model.header.BraviNixCardHeader;
import com.bravinix.client.util.BraviNixTurkishSerializer;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "apikey",
        "FullName",
        "CardNumber",
        "ExpireMonth",
        "ExpireYear",
        "MerchantUserId",
        "MerchantUserCardId"
})
public class CardRegisterRequest extends BraviNixCardHeader {

    // The annotation sits on the field, so the custom serializer runs whenever Jackson writes
    // FullName; reading JSON into this field is not affected by it.
    @JsonSerialize(using = BraviNixTurkishSerializer.class)
    @JsonProperty("FullName")
    private String fullName;
    @JsonProperty("CardNumber")
    private String cardNumber;
    // Month comes before year in this class's property order, the reverse of the order Card uses.
    @JsonProperty("ExpireMonth")
    private String expireMonth;
    @JsonProperty("ExpireYear")
    private String expireYear;
    @JsonProperty("MerchantUserId")
    private String merchantUserId;
    @JsonProperty("MerchantUserCardId")
    private String merchantUserCardId;

    @JsonProperty("FullName")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("FullName")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("CardNumber")
    public String getCardNumber() {
        return cardNumber;
    }

    @JsonProperty("CardNumber")
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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
        // Excludes cardNumber by field name, so the number stays out of this method's output;
        // renaming the field without updating this string would bring it back.
        return ReflectionToStringBuilder.toStringExclude(this, "cardNumber");
    }

    @Override
    public int hashCode() {
        // Two requests that differ only in card number or header values hash and compare the same,
        // because neither takes part here or in equals.
        return new HashCodeBuilder().append(fullName).append(expireMonth).append(expireYear).append(merchantUserId).append(merchantUserCardId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CardRegisterRequest) == false) {
            return false;
        }
        CardRegisterRequest rhs = ((CardRegisterRequest) other);
        return new EqualsBuilder().append(fullName, rhs.fullName).append(expireMonth, rhs.expireMonth).append(expireYear, rhs.expireYear).append(merchantUserId, rhs.merchantUserId).append(merchantUserCardId, rhs.merchantUserCardId).isEquals();
    }

}
