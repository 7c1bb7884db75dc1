package unnamed

/**
 * A broaden-search suggestion under the search results: its icon, what it changes, how many
 * results it brings, and the filters it applies when picked.
 */
class SuggestionItem2(
    val iconRes: Int,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val filters: FilterSet,
) : UnitItem("${title}_$subtitle")
