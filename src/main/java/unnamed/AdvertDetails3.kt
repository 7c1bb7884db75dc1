package unnamed

/** The advert whose new flatmate preferences are edited: its age range, household, kind and stored preferences. */
interface AdvertDetails3 {
    val minAge: Int?
    val maxAge: Int?
    val household: Any?
    val isWanted: Boolean
    val flatmatePreferences: FlatmatePreferences2?

    fun isWholeProperty(): Boolean
}
