/*
 * Extends Payment3D with a stored-card identifier so that a payment can reference a saved card.
 * The copy constructor takes the common fields from any Payment and, when the source is a
 * Payment3D, its success and fail URLs as well. The constructor never sets merchantCardId, so it
 * must be set afterwards; until then NON_NULL leaves it out of the JSON. equals and hashCode
 * depend only on merchantCardId.
 */
package com.bravinix.client.model.request.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bravinix.client.model.request.payment.Payment;
import com.bravinix.client.model.request.payment.Payment3D;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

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
        "merchantCardId",
        "basketitems",
        "customer",
        "shippingaddress",
        "invoiceaddress",
        "extras"
})
public class SavedCardPayment extends Payment3D {

    @JsonProperty("MerchantCardId")
    private String merchantCardId;

    @JsonProperty("MerchantCardId")
    public String getMerchantCardId() {
        return merchantCardId;
    }

    public SavedCardPayment() {
    }

    // A null payment throws NullPointerException on the first getter call.
    public SavedCardPayment(Payment payment) {
        super.setVersion(payment.getVersion());
        super.setApikey(payment.getApikey());
        super.setTransactionId(payment.getTransactionId());
        super.setTransactionTime(payment.getTransactionTime());
        super.setAmount(payment.getAmount());
        super.setBasketitems(payment.getBasketitems());
        super.setCard(payment.getCard());
        super.setCurrency(payment.getCurrency());
        super.setCustomer(payment.getCustomer());
        super.setDescription(payment.getDescription());
        super.setExtras(payment.getExtras());
        super.setInstallment(payment.getInstallment());
        super.setInvoiceaddress(payment.getInvoiceaddress());
        super.setShippingaddress(payment.getShippingaddress());
        // A plain Payment has no redirect URLs, so for one of those the success and fail URLs are
        // not assigned here.
        if (payment instanceof Payment3D) {
            Payment3D payment3D = (Payment3D) payment;
            super.setSuccessUrl(payment3D.getSuccessUrl());
            super.setFailUrl(payment3D.getFailUrl());
        }
    }

    @JsonProperty("MerchantCardId")
    public void setMerchantCardId(String merchantCardId) {
        this.merchantCardId = merchantCardId;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(merchantCardId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SavedCardPayment) == false) {
            return false;
        }
        SavedCardPayment rhs = ((SavedCardPayment) other);
        // Two saved-card payments with the same merchantCardId are equal even if the amount, card
        // or any inherited field differs; two null ids also count as equal.
        return new EqualsBuilder().append(merchantCardId, rhs.merchantCardId).isEquals();
    }

}
