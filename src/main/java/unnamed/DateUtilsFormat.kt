package unnamed

import java.time.LocalDate

/** A stored date in the ISO form ReadDate reads back. */
fun DateUtils.Companion.format(date: LocalDate): String = formatIsoDate(date)
