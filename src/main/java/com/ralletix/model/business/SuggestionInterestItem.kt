/*
 * Wraps an interest as a list item keyed by the interest's own id.
 */
package com.ralletix.model.business

import com.ralletix.model.business.interests.Interest

data class SuggestionInterestItem(val interest: Interest) :
    InterestListItem(interest.id)
