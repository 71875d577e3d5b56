/*
 * Read side of the refund call, shaped exactly like PaymentResponse: four nullable strings,
 * result, errorCode, errorMessage and transactionId, in that key order. Because equals requires a
 * RefundResponse, it never equals a PaymentResponse even when every field matches.
 */
package com.bravinix.client.model.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Answer of the refund endpoint.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "result",
        "errorCode",
        "errorMessage",
        "transactionId"
})
public class RefundResponse {

    // Kept as raw text; no success flag is derived from it here.
    @JsonProperty("result")
    private String result;
    // Both the code and the message stay null on an answer that carries no error, and NON_NULL
    // keeps them out of any JSON written back.
    @JsonProperty("errorCode")
    private String errorCode;
    @JsonProperty("errorMessage")
    private String errorMessage;
    // The id the refund answer returns; it is compared here neither to the request's transactionId
    // nor to its referenceTransactionId.
    @JsonProperty("transactionId")
    private String transactionId;

    @JsonProperty("result")
    public String getResult() {
        return result;
    }

    @JsonProperty("result")
    public void setResult(String result) {
        this.result = result;
    }

    @JsonProperty("errorCode")
    public String getErrorCode() {
        return errorCode;
    }

    @JsonProperty("errorCode")
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @JsonProperty("errorMessage")
    public String getErrorMessage() {
        return errorMessage;
    }

    @JsonProperty("errorMessage")
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // With result "OK" and the other three null, the hash is ((17*37+2524)*37)*37*37 =
        // 159708909, where 2524 is "OK".hashCode().
        return new HashCodeBuilder().append(result).append(errorCode).append(errorMessage).append(transactionId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof RefundResponse) == false) {
            return false;
        }
        RefundResponse rhs = ((RefundResponse) other);
        return new EqualsBuilder().append(result, rhs.result).append(errorCode, rhs.errorCode).append(errorMessage, rhs.errorMessage).append(transactionId, rhs.transactionId).isEquals();
    }

}
