/*
 * CardRegisterResponse is the JSON-mapped result of registering a card: an id, a masked card
 * number, a full name, two user ids and an IsSuccess flag, on top of what CardCommonResponse
 * holds. Jackson reads and writes each field through the getter and setter annotated with the same
 * key. The string form leaves out the masked card number, while equality and hashing still cover
 * all six fields declared here.
 */
package com.bravinix.client.model.response.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "Id", "MaskedCardNumber", "FullName", "MerchantUserId", "MerchantCardUserId", "IsSuccess", "Success", "MessageCode", "Message", "UserMessage" })
public class CardRegisterResponse extends CardCommonResponse {

    @JsonProperty("Id")
    private String id;

    @JsonProperty("MaskedCardNumber")
    private String maskedCardNumber;

    @JsonProperty("FullName")
    private String fullName;

    @JsonProperty("MerchantUserId")
    private String merchantUserId;

    // Typed as Object, so it holds whatever Java type Jackson maps the JSON value to, such as a
    // String, a Number or a Map, and callers must check the type before use.
    @JsonProperty("MerchantCardUserId")
    private Object merchantCardUserId;

    // A Boolean rather than boolean, so an absent or null IsSuccess stays null and is left out
    // when written; callers must handle null before unboxing.
    @JsonProperty("IsSuccess")
    private Boolean isSuccess;

    @JsonProperty("Id")
    public String getId() {
        return id;
    }

    @JsonProperty("Id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("MaskedCardNumber")
    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    @JsonProperty("MaskedCardNumber")
    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    @JsonProperty("FullName")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("FullName")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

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

    @JsonProperty("IsSuccess")
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    @JsonProperty("IsSuccess")
    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public String toString() {
        // card number is kept out of the string form
        return ReflectionToStringBuilder.toStringExclude(this, new String[]{"maskedCardNumber"});
    }

    // The same six fields that equals compares feed the hash, which keeps the two consistent;
    // inherited fields are not included.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(maskedCardNumber).append(fullName).append(merchantUserId).append(merchantCardUserId).append(isSuccess).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false.
        if ((other instanceof CardRegisterResponse) == false) {
            return false;
        }
        CardRegisterResponse rhs = ((CardRegisterResponse) other);
        return new EqualsBuilder().append(id, rhs.id).append(maskedCardNumber, rhs.maskedCardNumber).append(fullName, rhs.fullName).append(merchantUserId, rhs.merchantUserId).append(merchantCardUserId, rhs.merchantCardUserId).append(isSuccess, rhs.isSuccess).isEquals();
    }

}
