package unnamed

import java.time.ZonedDateTime

/** The wanted advert's move-in date text: the date utils' short date. */
typealias DateUtils2 = DateUtils

fun DateUtils.format(date: ZonedDateTime?): String? = date?.let { DateUtils.formatShortDate(it) }
