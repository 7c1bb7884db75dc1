package unnamed

import java.time.ZonedDateTime

/** How long ago [date] was, e.g. "now" or "3 hours ago"; null when there is no date. */
fun DateUtils.formatRelative(date: ZonedDateTime?): String? = DateUtils.formatTimeAgo(this, date)
