/*
 * Read side of the login call. It maps the snake_case keys access_token, token_type and expires_in
 * onto camel-case fields through JsonProperty on both fields and accessors. A key absent from the
 * answer leaves its field null, and equality and hashing use all three fields.
 */
package com.bravinix.client.model.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Token answer of the OAuth endpoint; the access token goes in the bearer header of card calls.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "access_token",
        "token_type",
        "expires_in"
})
public class OAuthResponse {

    // The token string as returned; the example hands the whole response object to the card calls
    // rather than this field alone.
    @JsonProperty("access_token")
    private String accessToken;
    @JsonProperty("token_type")
    private String tokenType;
    // Integer, so an answer without expires_in yields null, not 0; unboxing that null to int
    // throws NullPointerException.
    @JsonProperty("expires_in")
    private Integer expiresIn;

    @JsonProperty("access_token")
    public String getAccessToken() {
        return accessToken;
    }

    @JsonProperty("access_token")
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @JsonProperty("token_type")
    public String getTokenType() {
        return tokenType;
    }

    @JsonProperty("token_type")
    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @JsonProperty("expires_in")
    public Integer getExpiresIn() {
        return expiresIn;
    }

    @JsonProperty("expires_in")
    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    @Override
    public String toString() {
        // reflectionToString prints the access token in full, and the example passes this object
        // straight to System.out.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(accessToken).append(tokenType).append(expiresIn).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof OAuthResponse) == false) {
            return false;
        }
        OAuthResponse rhs = ((OAuthResponse) other);
        return new EqualsBuilder().append(accessToken, rhs.accessToken).append(tokenType, rhs.tokenType).append(expiresIn, rhs.expiresIn).isEquals();
    }

}
