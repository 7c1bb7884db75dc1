/*
 * Suggestion row pairing an interest with its suggestion text, keyed by the interest id.
 */
package com.ralletix.model.business

import com.ralletix.model.business.interests.Interest

data class InterestSuggestionItem(
    val interest: Interest,
    val suggestion: CharSequence
) : InterestSuggestionListItem(interest.id)
