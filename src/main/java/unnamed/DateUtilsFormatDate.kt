package unnamed

import java.time.ZonedDateTime

/** [date] written with the given pattern, e.g. "MMMM yyyy"; null for an invalid pattern. */
fun DateUtils.formatDate(date: ZonedDateTime, pattern: String): String? = DateUtils.formatWithPattern(date, pattern)

/** The short date text of [date], or null when there is no date. */
fun DateUtils.Companion.format(dateUtils: DateUtils, date: ZonedDateTime?): String? = dateUtils.format(date)
