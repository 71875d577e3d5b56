/*
 * CardDeleteResponse is a card response body that Jackson fills from JSON. It adds a list of
 * merchant card entries under the MerchantCardDtos key to what CardCommonResponse holds, and the
 * other keys in the property order are not declared here.
 */
package com.bravinix.client.model.response.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bravinix.client.model.MerchantCardDto;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "MerchantCardDtos", "Success", "MessageCode", "Message", "UserMessage" })
public class CardDeleteResponse extends CardCommonResponse {

    // Starts null, so under NON_NULL inclusion a list that is never set is left out of serialized
    // JSON rather than written as null.
    @JsonProperty("MerchantCardDtos")
    private List<MerchantCardDto> merchantCardDtos = null;

    @JsonProperty("MerchantCardDtos")
    public List<MerchantCardDto> getMerchantCardDtos() {
        return merchantCardDtos;
    }

    @JsonProperty("MerchantCardDtos")
    public void setMerchantCardDtos(List<MerchantCardDto> merchantCardDtos) {
        this.merchantCardDtos = merchantCardDtos;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Hash and equality use only this list, compared element by element in order through
    // List.equals; inherited fields do not take part.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(merchantCardDtos).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CardDeleteResponse) == false) {
            return false;
        }
        CardDeleteResponse rhs = ((CardDeleteResponse) other);
        return new EqualsBuilder().append(merchantCardDtos, rhs.merchantCardDtos).isEquals();
    }

}
