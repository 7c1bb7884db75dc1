package unnamed

/** Analytics events of advert lists. */
enum class ListEvents {
    ITEMS_UPDATE_FAILED,
}
