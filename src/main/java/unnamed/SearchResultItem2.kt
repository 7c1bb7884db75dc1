package unnamed

import com.ralletix.model.business.SavedSearch

/** A saved search's row in the search list: its icon, title and subtitle. */
data class SearchResultItem2(
    val search: SavedSearch,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val iconRes: Int,
) : GroupItem(search.id)
