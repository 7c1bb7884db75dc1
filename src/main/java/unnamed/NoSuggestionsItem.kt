/*
 * List item for the case where nothing matches the query, always created with the same NamedBase
 * id. Two items are equal when their display text, isAdvertId flag and query all match, and
 * hashCode and toString are built from those same three values.
 */
package unnamed

import android.text.SpannableStringBuilder

class NoSuggestionsItem(
    textToDisplay: SpannableStringBuilder,
    val isAdvertId: Boolean,
    val query: String
) : NamedBase("no_suggestions_item_id") {

    val textToDisplay: CharSequence = textToDisplay

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NoSuggestionsItem) {
            return false
        }
        if (textToDisplay != other.textToDisplay) {
            return false
        }
        if (isAdvertId != other.isAdvertId) {
            return false
        }
        return query == other.query
    }

    /**
     * Combines the same three fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = textToDisplay.hashCode()
        result = result * 31 + isAdvertId.hashCode()
        result = result * 31 + query.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoSuggestionsItem(textToDisplay=$textToDisplay, isAdvertId=$isAdvertId, query=$query)"
    }
}
