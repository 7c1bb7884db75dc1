/*
 * Suggestion entry whose base name is the suggestion text followed by key; for example, suggestion
 * "ab" with key "c" gives the name "abc".
 */
package unnamed

import android.text.SpannableStringBuilder

class SuggestionFromNetwork(
    suggestion: SpannableStringBuilder,
    val key: String,
) : NamedBase(suggestion.toString() + key) {
    val suggestion: CharSequence = suggestion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionFromNetwork) return false
        if (suggestion != other.suggestion) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares: the key hash plus 31 times the suggestion
     * hash.
     */
    override fun hashCode(): Int = key.hashCode() + suggestion.hashCode() * 31

    override fun toString(): String = "SuggestionFromNetwork(suggestion=$suggestion, key=$key)"
}
