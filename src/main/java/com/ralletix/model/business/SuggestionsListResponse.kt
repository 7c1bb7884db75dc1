/*
 * Holds the parsed suggestion list and turns it into plain, cleaned-up strings.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionsListResponse(@Expose @SerializedName("list") private val suggestionsField: List<Suggestion>?) {

    /**
     * A null list gives an empty list, blank values are dropped and duplicates keep their first
     * position, so "a", " ", "a", "b" becomes "a", "b".
     */
    val suggestions
        get() =
            suggestionsField?.let { suggestions ->
                suggestions
                    .filter { it.value.isNotBlank() }
                    .map { it.value }
                    .distinct()
            } ?: emptyList()

    data class Suggestion(
        @Expose @SerializedName("search_string") private val suggestionField: String?
    ) {
        // A null search_string reads as empty, so the filter above removes it.
        val value get() = suggestionField.orEmpty()
    }
}
