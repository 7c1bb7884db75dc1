/*
 * Models the list entry shown when there are no suggestions; every instance passes the same fixed
 * id to InterestItem and is compared by its displayed text and query.
 */
package unnamed

import android.text.SpannableStringBuilder

class InterestNoSuggestionsItem(
    textToDisplay: SpannableStringBuilder,
    val query: String
) : InterestItem("no_suggestions_item_id") {

    /**
     * Keeps the same builder reference that was passed in, only exposed as a CharSequence, so
     * later edits to that builder show through here.
     */
    val textToDisplay: CharSequence = textToDisplay

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterestNoSuggestionsItem) return false

        if (this.textToDisplay != other.textToDisplay) return false
        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textToDisplay.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }

    override fun toString(): String {
        return "InterestNoSuggestionsItem(textToDisplay=$textToDisplay, query=$query)"
    }


}
