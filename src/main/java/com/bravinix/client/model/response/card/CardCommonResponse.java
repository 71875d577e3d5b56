/*
 * Four status fields of a card answer: Success as a nullable Boolean, plus the MessageCode,
 * Message and UserMessage strings. They are written in that key order, and null ones are left out.
 * Equality and hashing cover all four fields.
 */
package com.bravinix.client.model.response.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Status fields that every card answer carries, placed after the subclass's own fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Success",
        "MessageCode",
        "Message",
        "UserMessage"
})
public class CardCommonResponse {

    // Boolean, not boolean: true, false and null (key absent) are three distinct states. Unboxing
    // null to boolean throws NullPointerException, so test it with Boolean.TRUE.equals.
    @JsonProperty("Success")
    private Boolean success;
    // Kept as a string, so leading zeros or letters survive as sent.
    @JsonProperty("MessageCode")
    private String messageCode;
    // Message and UserMessage are separate fields; nothing here chooses between them or falls back
    // from one to the other.
    @JsonProperty("Message")
    private String message;
    @JsonProperty("UserMessage")
    private String userMessage;

    @JsonProperty("Success")
    public Boolean getSuccess() {
        return success;
    }

    @JsonProperty("Success")
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @JsonProperty("MessageCode")
    public String getMessageCode() {
        return messageCode;
    }

    @JsonProperty("MessageCode")
    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("UserMessage")
    public String getUserMessage() {
        return userMessage;
    }

    @JsonProperty("UserMessage")
    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Boolean.TRUE hashes to 1231, so with Success true and the three strings null the result
        // is ((17*37+1231)*37)*37*37 = 94214580.
        return new HashCodeBuilder().append(success).append(messageCode).append(message).append(userMessage).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof lets a subclass instance pass, and only these four fields are then compared.
        if ((other instanceof CardCommonResponse) == false) {
            return false;
        }
        CardCommonResponse rhs = ((CardCommonResponse) other);
        return new EqualsBuilder().append(success, rhs.success).append(messageCode, rhs.messageCode).append(message, rhs.message).append(userMessage, rhs.userMessage).isEquals();
    }

}
