package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

object DateTimeUtils {
    /** The start of [date] in the device's time zone. */
    fun toZonedDateTime(date: LocalDate): ZonedDateTime = date.atStartOfDay(ZoneId.systemDefault())
}
