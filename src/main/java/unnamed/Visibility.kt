package unnamed

/** A screen that shows advert placeholders while loading, with the list mode its rows are drawn in. */
enum class Visibility(val mode: ListMode) {
    SAVED_ADS(NormalListMode),
}
