/*
 * Holds card details as a JSON-bound bean whose five properties are written in a fixed order, with
 * null properties left out of the output. Jackson fills it through the annotated setters and reads
 * it through the getters. toString, equals and hashCode are built with Commons Lang builders over
 * chosen fields. The card number takes no part in equality or hashing, and toString leaves out
 * both the card number and the security code.
 */
package com.bravinix.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bravinix.client.util.BraviNixTurkishSerializer;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * NON_NULL means a card with, say, only cardNumber set serializes to a one-property object rather
 * than listing the other four as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cardHolderName",
        "cardNumber",
        "expireYear",
        "expireMonth",
        "securitycode"
})
public class Card {

    // The holder name goes through BraviNixTurkishSerializer on output, so the JSON text can
    // differ from the stored value.
    @JsonSerialize(using = BraviNixTurkishSerializer.class)
    @JsonProperty("cardHolderName")
    private String cardHolderName;
    @JsonProperty("cardNumber")
    private String cardNumber;
    @JsonProperty("expireYear")
    private String expireYear;
    @JsonProperty("expireMonth")
    private String expireMonth;
    @JsonProperty("securitycode")
    private String securitycode;

    @JsonProperty("cardHolderName")
    public String getCardHolderName() {
        return cardHolderName;
    }

    @JsonProperty("cardHolderName")
    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    @JsonProperty("cardNumber")
    public String getCardNumber() {
        return cardNumber;
    }

    @JsonProperty("cardNumber")
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @JsonProperty("expireYear")
    public String getExpireYear() {
        return expireYear;
    }

    @JsonProperty("expireYear")
    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    @JsonProperty("expireMonth")
    public String getExpireMonth() {
        return expireMonth;
    }

    @JsonProperty("expireMonth")
    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    @JsonProperty("securitycode")
    public String getSecuritycode() {
        return securitycode;
    }

    @JsonProperty("securitycode")
    public void setSecuritycode(String securitycode) {
        this.securitycode = securitycode;
    }

    @Override
    public String toString() {
        // The exclusions are given as field-name strings, so renaming cardNumber or securitycode
        // without updating these strings would put that value back into the output.
        return ReflectionToStringBuilder.toStringExclude(this, "cardNumber", "securitycode");
    }

    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, in the same order, so equal cards
        // share a hash. Two cards that differ only in cardNumber are equal and hash alike.
        return new HashCodeBuilder().append(cardHolderName).append(expireYear).append(expireMonth).append(securitycode).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Card) == false) {
            return false;
        }
        Card rhs = ((Card) other);
        return new EqualsBuilder().append(cardHolderName, rhs.cardHolderName).append(expireYear, rhs.expireYear).append(expireMonth, rhs.expireMonth).append(securitycode, rhs.securitycode).isEquals();
    }

}
