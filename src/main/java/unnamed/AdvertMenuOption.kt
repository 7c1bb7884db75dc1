package unnamed

/** The advert details screen's toolbar menu entries. */
enum class AdvertMenuOption {
    REPORT,
}
