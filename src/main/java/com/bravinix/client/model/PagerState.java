/*
 * Holds the three paging counters of a card query answer as nullable Integers, mapped to
 * PageIndex, PageSize and TotalCount in that key order. NON_NULL leaves out any counter that is
 * null when the object is written. Equality and hashing cover all three counters.
 */
package com.bravinix.client.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Paging of a card query answer.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "PageIndex",
        "PageSize",
        "TotalCount"
})
public class PagerState {

    // Integer rather than int, so a counter missing from the JSON stays null instead of becoming
    // 0.
    @JsonProperty("PageIndex")
    private Integer pageIndex;
    @JsonProperty("PageSize")
    private Integer pageSize;
    @JsonProperty("TotalCount")
    private Integer totalCount;

    @JsonProperty("PageIndex")
    public Integer getPageIndex() {
        return pageIndex;
    }

    @JsonProperty("PageIndex")
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    @JsonProperty("PageSize")
    public Integer getPageSize() {
        return pageSize;
    }

    @JsonProperty("PageSize")
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @JsonProperty("TotalCount")
    public Integer getTotalCount() {
        return totalCount;
    }

    @JsonProperty("TotalCount")
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts from 17 and multiplies by 37 per field, and a null field adds nothing. With
        // pageIndex 1, pageSize 10 and totalCount 25 the result is ((17*37+1)*37+10)*37+25 =
        // 862865.
        return new HashCodeBuilder().append(pageIndex).append(pageSize).append(totalCount).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if ((other instanceof PagerState) == false) {
            return false;
        }
        PagerState rhs = ((PagerState) other);
        return new EqualsBuilder().append(pageIndex, rhs.pageIndex).append(pageSize, rhs.pageSize).append(totalCount, rhs.totalCount).isEquals();
    }

}
