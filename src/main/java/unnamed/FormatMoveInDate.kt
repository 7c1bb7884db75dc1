package unnamed

import java.time.ZonedDateTime

/** A move-in date as the profile shows it, e.g. "5 Mar 2027". */
fun DateUtils.formatMoveInDate(date: ZonedDateTime): String? = DateUtils.formatShortDate(date)
