/*
 * Mutable JSON bean for a card payment. Its fifteen fields are written in the order the annotation
 * lists, and NON_NULL drops any left null, so only the fields that are set reach the output.
 * Amount, currency and installment are strings and pass through unparsed, while the nested Card is
 * written by its own mapping. Equality and hashing cover all fifteen fields, signature included,
 * so two payments with the same content but different signatures are not equal.
 */
package com.bravinix.client.model.request.payment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bravinix.client.model.Card;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Card payment request; PaymentService fills version, apikey and signature before sending.
 * Customer, addresses, basket items and extras are typed as Object, so any JSON shape the
 * caller builds is written as it is.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "apikey",
        "signature",
        "transactionId",
        "transactionTime",
        "description",
        "amount",
        "currency",
        "installment",
        "card",
        "customer",
        "shippingaddress",
        "invoiceaddress",
        "basketitems",
        "extras"
})
public class Payment {

    @JsonProperty("version")
    private String version;
    @JsonProperty("apikey")
    private String apikey;
    // Written third, after version and apikey; while it is still null the key is left out
    // entirely.
    @JsonProperty("signature")
    private String signature;
    @JsonProperty("transactionId")
    private String transactionId;
    @JsonProperty("transactionTime")
    private String transactionTime;
    @JsonProperty("description")
    private String description;
    // No number parsing happens here: "1,250.00" and "1250.00" are different values, both for
    // equals and in the written JSON.
    @JsonProperty("amount")
    private String amount;
    // Holds the code string, for example Currency.TL.getCode(), not the enum itself.
    @JsonProperty("currency")
    private String currency;
    // Also a string; "1" stays "1", and this class does no range check on it.
    @JsonProperty("installment")
    private String installment;
    // Written as a nested JSON object; when it is set to null, as for a saved-card payment,
    // NON_NULL leaves the key out.
    @JsonProperty("card")
    private Card card;
    @JsonProperty("customer")
    private Object customer;
    @JsonProperty("shippingaddress")
    private Object shippingaddress;
    @JsonProperty("invoiceaddress")
    private Object invoiceaddress;
    // Any object Jackson can write fits here: a List of Maps becomes an array of JSON objects
    // whose names are the map keys, and null leaves the key out.
    @JsonProperty("basketitems")
    private Object basketitems;
    @JsonProperty("extras")
    private Object extras;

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

    @JsonProperty("transactionTime")
    public String getTransactionTime() {
        return transactionTime;
    }

    @JsonProperty("transactionTime")
    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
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

    @JsonProperty("installment")
    public String getInstallment() {
        return installment;
    }

    @JsonProperty("installment")
    public void setInstallment(String installment) {
        this.installment = installment;
    }

    @JsonProperty("card")
    public Card getCard() {
        return card;
    }

    @JsonProperty("card")
    public void setCard(Card card) {
        this.card = card;
    }

    @JsonProperty("customer")
    public Object getCustomer() {
        return customer;
    }

    @JsonProperty("customer")
    public void setCustomer(Object customer) {
        this.customer = customer;
    }

    @JsonProperty("shippingaddress")
    public Object getShippingaddress() {
        return shippingaddress;
    }

    @JsonProperty("shippingaddress")
    public void setShippingaddress(Object shippingaddress) {
        this.shippingaddress = shippingaddress;
    }

    @JsonProperty("invoiceaddress")
    public Object getInvoiceaddress() {
        return invoiceaddress;
    }

    @JsonProperty("invoiceaddress")
    public void setInvoiceaddress(Object invoiceaddress) {
        this.invoiceaddress = invoiceaddress;
    }

    @JsonProperty("basketitems")
    public Object getBasketitems() {
        return basketitems;
    }

    @JsonProperty("basketitems")
    public void setBasketitems(Object basketitems) {
        this.basketitems = basketitems;
    }

    @JsonProperty("extras")
    public Object getExtras() {
        return extras;
    }

    @JsonProperty("extras")
    public void setExtras(Object extras) {
        this.extras = extras;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Object fields hash through their own hashCode, so a basket list of maps hashes by its
        // contents. Changing such a list after the payment is used as a hash key makes the stored
        // hash stale.
        return new HashCodeBuilder().append(version).append(apikey).append(signature).append(transactionId).append(transactionTime).append(description).append(amount).append(currency).append(installment).append(card).append(customer).append(shippingaddress).append(invoiceaddress).append(basketitems).append(extras).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Payment) == false) {
            return false;
        }
        Payment rhs = ((Payment) other);
        // EqualsBuilder compares Object fields with their own equals, so customer, addresses,
        // basket and extras match by content when they are collections or maps, and by identity
        // for types that do not override equals.
        return new EqualsBuilder().append(version, rhs.version).append(apikey, rhs.apikey).append(signature, rhs.signature).append(transactionId, rhs.transactionId).append(transactionTime, rhs.transactionTime).append(description, rhs.description).append(amount, rhs.amount).append(currency, rhs.currency).append(installment, rhs.installment).append(card, rhs.card).append(customer, rhs.customer).append(shippingaddress, rhs.shippingaddress).append(invoiceaddress, rhs.invoiceaddress).append(basketitems, rhs.basketitems).append(extras, rhs.extras).isEquals();
    }

}
