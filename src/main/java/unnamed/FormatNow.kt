package unnamed

import java.time.ZonedDateTime

/** The current time as ISO-8601 text. */
fun DateFormatter.formatNow(): String = ZonedDateTime.now().toString()
