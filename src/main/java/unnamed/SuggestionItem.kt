package unnamed

/** A row of a suggestion list (a search or an address suggestion). */
interface SuggestionItem {
    /** Whether the row can be picked. */
    val isSelectable: Boolean get() = true
}
