/*
 * Payment3D is a Payment subtype that also carries the URLs to use on success and on failure, and
 * Jackson reads and writes them through the getters and setters annotated with the same keys. Null
 * fields are left out when it is written, and the two URLs come last in the property order, after
 * names not declared in this class.
 */
package com.bravinix.client.model.request.payment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "version", "apikey", "signature", "transactionId", "transactionTime",
        "description", "amount", "currency", "installment", "card", "customer", "shippingaddress",
        "invoiceaddress", "basketitems", "successUrl", "failUrl" })
public class Payment3D extends Payment {

    @JsonProperty("successUrl")
    private String successUrl;

    @JsonProperty("failUrl")
    private String failUrl;

    @JsonProperty("successUrl")
    public String getSuccessUrl() {
        return successUrl;
    }

    @JsonProperty("successUrl")
    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    @JsonProperty("failUrl")
    public String getFailUrl() {
        return failUrl;
    }

    @JsonProperty("failUrl")
    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    // Built by reflection over the object's fields, so each field is listed without being named
    // here.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Only the two URLs feed the hash and equals, so instances that differ only in inherited
    // payment fields compare equal.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(successUrl).append(failUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Payment3D) == false) {
            return false;
        }
        Payment3D rhs = ((Payment3D) other);
        return new EqualsBuilder().append(successUrl, rhs.successUrl).append(failUrl, rhs.failUrl).isEquals();
    }

}
