package unnamed

/** Ids of the fixed rows of the filter lists. */
enum class FilterItemId {
    DIVIDER
}
