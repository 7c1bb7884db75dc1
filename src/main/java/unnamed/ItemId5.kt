package unnamed

/** Ids of the fixed rows of the photo upload error sheet. */
enum class ItemId5 {
    TOP_SPACE,
    BOTTOM_SPACE,
    DIVIDER,
}
