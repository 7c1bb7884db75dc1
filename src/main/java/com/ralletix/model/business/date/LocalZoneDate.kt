/*
 * Serializable ZonedDateTime wrapper, a separate type from the otherwise identical ZonedDate.
 */
package com.ralletix.model.business.date

import java.io.Serializable
import java.time.ZonedDateTime

data class LocalZoneDate(val date: ZonedDateTime) : Serializable
