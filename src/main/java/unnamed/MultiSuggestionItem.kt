package unnamed

/** A suggestion row with its own icon and an optional subtitle. */
data class MultiSuggestionItem(
    val iconRes: Int,
    val suggestion: CharSequence,
    val subtitle: CharSequence?,
) : SuggestionItem
