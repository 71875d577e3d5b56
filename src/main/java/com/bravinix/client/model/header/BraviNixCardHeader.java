/*
 * Carries the version and apikey pair as a mutable JSON bean, and NON_NULL drops either key when
 * it is unset. CardDeleteRequest extends it and lists both keys first in its own property order.
 * Equality and hashing here use only these two fields.
 */
package com.bravinix.client.model.header;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Version and API key that every card request carries; the card services fill them from the
 * setting before sending.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "version",
        "apikey"
})
public class BraviNixCardHeader {

    @JsonProperty("version")
    private String version;
    @JsonProperty("apikey")
    private String apikey;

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

    @Override
    public String toString() {
        // reflectionToString lists every field by name, apikey included.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(version).append(apikey).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A subclass instance such as CardDeleteRequest passes this check, and then only its
        // version and apikey are compared, not its own fields.
        if ((other instanceof BraviNixCardHeader) == false) {
            return false;
        }
        BraviNixCardHeader rhs = ((BraviNixCardHeader) other);
        return new EqualsBuilder().append(version, rhs.version).append(apikey, rhs.apikey).isEquals();
    }

}
