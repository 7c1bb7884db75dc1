/*
 * Search draft holding a mode, a sort order and an enabled flag.
 */
package unnamed

class SortedSearch(
    mode: SearchMode,
    val sortedBy: SortOrder,
    val enabled: Boolean
): SearchDraft() {

    override val mode: SearchMode = mode
}
