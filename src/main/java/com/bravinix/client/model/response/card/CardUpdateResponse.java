/*
 * CardUpdateResponse is the JSON-mapped result of updating a stored card: a String id plus user
 * ids, masked card number, full name and expiry month and year, added to what CardCommonResponse
 * holds. Every field except id is typed Object, so Jackson stores each value in whatever Java type
 * it maps the JSON value to. Jackson reads and writes each field through the getter and setter
 * annotated with its key, and null fields are left out when written. The string form omits the
 * masked card number, but equality and hashing cover all seven declared fields.
 */
package com.bravinix.client.model.response.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "Id", "MerchantUserId", "MerchantCardUserId", "MaskedCardNumber", "FullName", "ExpireMonth", "ExpireYear", "Success", "MessageCode", "Message", "UserMessage" })
public class CardUpdateResponse extends CardCommonResponse {

    @JsonProperty("Id")
    private String id;

    @JsonProperty("MerchantUserId")
    private Object merchantUserId;

    @JsonProperty("MerchantCardUserId")
    private Object merchantCardUserId;

    @JsonProperty("MaskedCardNumber")
    private Object maskedCardNumber;

    @JsonProperty("FullName")
    private Object fullName;

    // ExpireMonth and ExpireYear are kept as Object, so a JSON number arrives as a Number and a
    // JSON string as a String, and code that reads them must handle either form as well as null.
    @JsonProperty("ExpireMonth")
    private Object expireMonth;

    @JsonProperty("ExpireYear")
    private Object expireYear;

    @JsonProperty("Id")
    public String getId() {
        return id;
    }

    @JsonProperty("Id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("MerchantUserId")
    public Object getMerchantUserId() {
        return merchantUserId;
    }

    @JsonProperty("MerchantUserId")
    public void setMerchantUserId(Object merchantUserId) {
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

    @JsonProperty("MaskedCardNumber")
    public Object getMaskedCardNumber() {
        return maskedCardNumber;
    }

    @JsonProperty("MaskedCardNumber")
    public void setMaskedCardNumber(Object maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    @JsonProperty("FullName")
    public Object getFullName() {
        return fullName;
    }

    @JsonProperty("FullName")
    public void setFullName(Object fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("ExpireMonth")
    public Object getExpireMonth() {
        return expireMonth;
    }

    @JsonProperty("ExpireMonth")
    public void setExpireMonth(Object expireMonth) {
        this.expireMonth = expireMonth;
    }

    @JsonProperty("ExpireYear")
    public Object getExpireYear() {
        return expireYear;
    }

    @JsonProperty("ExpireYear")
    public void setExpireYear(Object expireYear) {
        this.expireYear = expireYear;
    }

    @Override
    public String toString() {
        // card number is kept out of the string form
        return ReflectionToStringBuilder.toStringExclude(this, new String[]{"maskedCardNumber"});
    }

    // The seven fields enter the hash in the order they are compared in equals; because Object
    // fields compare with the runtime type's equals, a number 12 and a string "12" do not match.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(merchantUserId).append(merchantCardUserId).append(maskedCardNumber).append(fullName).append(expireMonth).append(expireYear).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and returns false, while a subclass instance passes and
        // is compared on these seven fields only.
        if ((other instanceof CardUpdateResponse) == false) {
            return false;
        }
        CardUpdateResponse rhs = ((CardUpdateResponse) other);
        return new EqualsBuilder().append(id, rhs.id).append(merchantUserId, rhs.merchantUserId).append(merchantCardUserId, rhs.merchantCardUserId).append(maskedCardNumber, rhs.maskedCardNumber).append(fullName, rhs.fullName)
                .append(expireMonth, rhs.expireMonth).append(expireYear, rhs.expireYear).isEquals();
    }

}
