/*
 * Wraps a ZonedDateTime in a Serializable data class that compares and hashes by its date.
 */
package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

public data class LocalZoneDate(val date: ZonedDateTime) : Serializable
