/*
 * Mutable JSON bean for a refund: eight string fields written in the listed order, with NON_NULL
 * leaving out any that are null. It holds two transaction ids, its own and that of the payment
 * being refunded. Equality and hashing cover all eight fields, signature included.
 */
package com.bravinix.client.model.request.payment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Refund request for an earlier payment named by referenceTransactionId; RefundService fills
 * version, apikey and signature before sending.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "apikey",
        "signature",
        "transactionId",
        "referenceTransactionId",
        "transactionTime",
        "amount",
        "currency"
})
public class Refund {

    @JsonProperty("version")
    private String version;
    @JsonProperty("apikey")
    private String apikey;
    @JsonProperty("signature")
    private String signature;
    // The refund's own id, distinct from the payment id it points to; the example uses R-1 here
    // against T-1 below.
    @JsonProperty("transactionId")
    private String transactionId;
    // Carries the transactionId of the earlier payment and is written right after the refund's own
    // id.
    @JsonProperty("referenceTransactionId")
    private String referenceTransactionId;
    // A free string; this class checks neither its format nor its order relative to the payment's
    // time.
    @JsonProperty("transactionTime")
    private String transactionTime;
    // Written as the exact text given, with no parsing, so nothing in this class ties it to the
    // original payment's amount.
    @JsonProperty("amount")
    private String amount;
    // A currency code string, as Currency getCode produces it in the example.
    @JsonProperty("currency")
    private String currency;

    @JsonProperty("version")
    public String getVersion() {
        return version;
    }

    @JsonProperty("version")
    public void setVersion(String version) {
        this.version = version;
    }

    @JsonProperty("apikey")
    public String getApikey() {
        return apikey;
    }

    @JsonProperty("apikey")
    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    @JsonProperty("signature")
    public String getSignature() {
        return signature;
    }

    @JsonProperty("signature")
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @JsonProperty("transactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("referenceTransactionId")
    public String getReferenceTransactionId() {
        return referenceTransactionId;
    }

    @JsonProperty("referenceTransactionId")
    public void setReferenceTransactionId(String referenceTransactionId) {
        this.referenceTransactionId = referenceTransactionId;
    }

    @JsonProperty("transactionTime")
    public String getTransactionTime() {
        return transactionTime;
    }

    @JsonProperty("transactionTime")
    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(version).append(apikey).append(signature).append(transactionId).append(referenceTransactionId).append(transactionTime).append(amount).append(currency).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Refund) == false) {
            return false;
        }
        Refund rhs = ((Refund) other);
        // All eight fields are compared, so two refunds with the same ids but different signatures
        // or times are not equal.
        return new EqualsBuilder().append(version, rhs.version).append(apikey, rhs.apikey).append(signature, rhs.signature).append(transactionId, rhs.transactionId).append(referenceTransactionId, rhs.referenceTransactionId).append(transactionTime, rhs.transactionTime).append(amount, rhs.amount).append(currency, rhs.currency).isEquals();
    }

}
