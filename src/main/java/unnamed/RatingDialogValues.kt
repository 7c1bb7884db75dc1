package unnamed

/** The argument of the rating dialog that says the user has already rated the app. */
const val RATING_SUCCESS_ARG = "AdvertDeactivated"

/** What the user did with the rating dialog, as logged. */
object RatingEventType {
    val RATE: Event = ScreenEvent3.RATED
    val CLOSE: Event = Event("close")
    val DISMISS: Event = ScreenEvent3.DISMISSED
}

/** Which prompt led the user to rate the app. */
enum class RatingOrigin {
    FLATMATES,
}

typealias RatingResult = RatingEventType
