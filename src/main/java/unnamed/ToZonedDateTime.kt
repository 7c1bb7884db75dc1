package unnamed

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The instant [epochMillis] milliseconds after the epoch, in UTC. */
fun DateUtils.toZonedDateTime(epochMillis: Long): ZonedDateTime = Instant.ofEpochMilli(epochMillis).atZone(ZoneOffset.UTC)
