/*
 * CardQueryResponse is a card response that Jackson fills from JSON with a list of merchant card
 * entries and a PagerState, alongside whatever CardCommonResponse holds. The getters and setters
 * map each field to its JSON key, and equality, hashing and the string form derive from these
 * fields.
 */
package com.bravinix.client.model.response.card;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bravinix.client.model.MerchantCardDto;
import com.bravinix.client.model.PagerState;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "MerchantCardDtos", "PagerState", "Success", "MessageCode", "Message", "UserMessage" })
public class CardQueryResponse extends CardCommonResponse {

    // Starts null, so under NON_NULL inclusion a list that is never set is omitted when
    // serialized, while an empty list is still written as an empty array.
    @JsonProperty("MerchantCardDtos")
    private List<MerchantCardDto> merchantCardDtos = null;

    @JsonProperty("PagerState")
    private PagerState pagerState;

    @JsonProperty("MerchantCardDtos")
    public List<MerchantCardDto> getMerchantCardDtos() {
        return merchantCardDtos;
    }

    @JsonProperty("MerchantCardDtos")
    public void setMerchantCardDtos(List<MerchantCardDto> merchantCardDtos) {
        this.merchantCardDtos = merchantCardDtos;
    }

    @JsonProperty("PagerState")
    public PagerState getPagerState() {
        return pagerState;
    }

    @JsonProperty("PagerState")
    public void setPagerState(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Both the list and pagerState take part, so two responses with the same cards but different
    // paging are unequal; fields from the superclass are not included.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(merchantCardDtos).append(pagerState).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof CardQueryResponse) == false) {
            return false;
        }
        CardQueryResponse rhs = ((CardQueryResponse) other);
        return new EqualsBuilder().append(merchantCardDtos, rhs.merchantCardDtos).append(pagerState, rhs.pagerState).isEquals();
    }

}
