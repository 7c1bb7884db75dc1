package unnamed

/**
 * The group id is the saved search id for saved searches, otherwise built from lastUsed, so two
 * recent searches with the same timestamp share an id.
 */
data class SearchItem2(val title: String, val icon: Int, val subtitle: CharSequence, val search: SavedSearch2, val filters: FilterSet) :
    GroupItem(
        if ("saved" == search.type) search.savedSearchId
        else "recent_search_id_" + search.lastUsed
    ) {
    override fun toString(): String =
        "SearchItem(title=$title, icon=$icon, subtitle=$subtitle, search=$search, filters=$filters)"
}
