package unnamed

/** Which sides of the app the user uses: offering a room, searching for one. */
class ModeSettings2(private val offering: Boolean, private val searching: Boolean) {
    fun isOfferMode(): Boolean = offering

    fun isSearchMode(): Boolean = searching
}
