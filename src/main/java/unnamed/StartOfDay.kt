package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/** The first moment of [date] in the device's time zone. */
fun DateUtils.Companion.startOfDay(date: LocalDate): ZonedDateTime = date.atStartOfDay(ZoneId.systemDefault())
