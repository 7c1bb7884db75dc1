package unnamed

import java.time.ZonedDateTime

/** When the user was last active, as the profile's "last active" line words it ("yesterday", "3 hours ago"). */
fun DateUtils.formatLastActive(date: ZonedDateTime?): String? = DateUtils.formatTimeAgo(this, date, hideTime = true)
