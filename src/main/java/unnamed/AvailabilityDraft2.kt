package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

/**
 * The availability step's draft: whether short lets are considered, whether the room is offered
 * (bookable from a date) or wanted (a move-in date), the days a room is available, the date it is
 * available from, the shortest and longest stay in months (null for no limit) and whether the dates
 * are flexible.
 */
class AvailabilityDraft2(
    var shortLets: Boolean,
    val isRoomOffered: Boolean,
    var daysAvailable: DaysAvailability,
    var availableFrom: ZonedDateTime,
    var minStay: Int?,
    var maxStay: Int?,
    var flexibleDates: Boolean,
) : Serializable {
    /** Short lets are what the negotiable toggle of the form sets. */
    var isNegotiable: Boolean
        get() = shortLets
        set(value) {
            shortLets = value
        }

    /** An offered room is booked from a date; a wanted room gives a move-in date. */
    val isBookable: Boolean get() = isRoomOffered

    /** Available all the time: every day of the week. */
    val isAvailable: Boolean get() = daysAvailable is AllDaysAvailability
}
