package unnamed

import com.ralletix.model.business.date.ZonedDate

/** The current time in UTC. */
fun DateUtils.now(): ZonedDate = DateUtils.nowUtc()
