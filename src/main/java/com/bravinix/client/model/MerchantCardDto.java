/*
 * Maps a stored card record whose JSON properties use capitalized names, such as Id and
 * MaskedCardNumber, onto camel-case Java fields. Each field carries its own @JsonProperty name,
 * and the matching getter and setter repeat it, so Jackson binds the same key in both directions.
 * Null fields are skipped on output, and the rest are written in the listed order. Equality and
 * hashing cover all nine fields, while toString omits the masked number.
 */
package com.bravinix.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Id",
        "MaskedCardNumber",
        "MerchantUserId",
        "MerchantCardUserId",
        "FullName",
        "BankName",
        "MerchantUrl",
        "ExpireYear",
        "ExpireMonth"
})
public class MerchantCardDto {

    @JsonProperty("Id")
    private String id;
    @JsonProperty("MaskedCardNumber")
    private String maskedCardNumber;
    @JsonProperty("MerchantUserId")
    private String merchantUserId;
    // Typed as Object, so Jackson accepts any JSON value here: a string stays a String, a number
    // becomes a numeric wrapper and an object becomes a Map. Callers must check the runtime type
    // before using it.
    @JsonProperty("MerchantCardUserId")
    private Object merchantCardUserId;
    @JsonProperty("FullName")
    private String fullName;
    @JsonProperty("BankName")
    private String bankName;
    @JsonProperty("MerchantUrl")
    private String merchantUrl;
    @JsonProperty("ExpireYear")
    private String expireYear;
    @JsonProperty("ExpireMonth")
    private String expireMonth;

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

    @JsonProperty("MerchantUserId")
    public String getMerchantUserId() {
        return merchantUserId;
    }

    @JsonProperty("MerchantUserId")
    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    // Returns whatever type deserialization produced, so the result may be a String, a number, a
    // Map or null, depending on the incoming JSON.
    @JsonProperty("MerchantCardUserId")
    public Object getMerchantCardUserId() {
        return merchantCardUserId;
    }

    @JsonProperty("MerchantCardUserId")
    public void setMerchantCardUserId(Object merchantCardUserId) {
        this.merchantCardUserId = merchantCardUserId;
    }

    @JsonProperty("FullName")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("FullName")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("BankName")
    public String getBankName() {
        return bankName;
    }

    @JsonProperty("BankName")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @JsonProperty("MerchantUrl")
    public String getMerchantUrl() {
        return merchantUrl;
    }

    @JsonProperty("MerchantUrl")
    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    @JsonProperty("ExpireYear")
    public String getExpireYear() {
        return expireYear;
    }

    @JsonProperty("ExpireYear")
    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    @JsonProperty("ExpireMonth")
    public String getExpireMonth() {
        return expireMonth;
    }

    @JsonProperty("ExpireMonth")
    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    @Override
    public String toString() {
        // Only maskedCardNumber is left out by name; every other field, including the holder's
        // full name, appears in the string.
        return ReflectionToStringBuilder.toStringExclude(this, "maskedCardNumber");
    }

    @Override
    public int hashCode() {
        // Each of the nine fields feeds the hash in the same order that equals compares them,
        // which keeps equal objects on equal hash codes.
        return new HashCodeBuilder().append(id).append(maskedCardNumber).append(merchantUserId).append(merchantCardUserId).append(fullName).append(bankName).append(merchantUrl).append(expireYear).append(expireMonth).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof MerchantCardDto) == false) {
            return false;
        }
        MerchantCardDto rhs = ((MerchantCardDto) other);
        // For merchantCardUserId the builder calls equals on whatever runtime type the field
        // holds, so a value read as the number 5 does not equal one read as the string "5".
        return new EqualsBuilder().append(id, rhs.id).append(maskedCardNumber, rhs.maskedCardNumber).append(merchantUserId, rhs.merchantUserId).append(merchantCardUserId, rhs.merchantCardUserId).append(fullName, rhs.fullName).append(bankName, rhs.bankName).append(merchantUrl, rhs.merchantUrl).append(expireYear, rhs.expireYear).append(expireMonth, rhs.expireMonth).isEquals();
    }

}
