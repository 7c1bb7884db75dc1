/*
 * Serializable availability record: the two boolean flags are fixed, while dates, stay limits and
 * negotiability stay mutable.
 */
package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

class AvailabilityDetails(
    val isAvailable: Boolean,
    val isBookable: Boolean,
    var daysAvailable: DaysAvailability,
    var availableFrom: ZonedDateTime,
    var minStay: Int?,
    var maxStay: Int?,
    var isNegotiable: Boolean
) : Serializable
