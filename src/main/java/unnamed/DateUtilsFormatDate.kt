package unnamed

import java.time.ZonedDateTime

/** The short date text of [date], or null when there is no date. */
fun DateUtils.Companion.format(dateUtils: DateUtils, date: ZonedDateTime?): String? = date?.let { formatShortDate(it) }
