package unnamed

import java.time.ZonedDateTime

/** The calendar day of [date], formatted as [DateFormatter.formatDate] formats a day. */
fun DateFormatter.formatDate(date: ZonedDateTime?): String? = date?.let { formatDate(it.toLocalDate()) }
