package unnamed

import java.time.LocalDate
import java.time.ZonedDateTime

/** A picked day (date of birth, move-in date) written out in full. */
fun DateUtils.formatDate(date: LocalDate): String = DateUtils.formatLongDate(date)

/** [date] written with [pattern]; null when it cannot be formatted. */
fun DateUtils.format(date: ZonedDateTime, pattern: String): String? = formatDate(date, pattern)
