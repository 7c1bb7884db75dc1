/*
 * A SuggestionItem holding one text, and isSelectable is always true.
 */
package unnamed

class SearchSuggestion(val suggestion: String) : SuggestionItem {
    override val isSelectable: Boolean
        get() {
            return true
        }
}
