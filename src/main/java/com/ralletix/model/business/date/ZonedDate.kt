/*
 * Serializable ZonedDateTime wrapper, the same shape as LocalZoneDate but not interchangeable with
 * it.
 */
package com.ralletix.model.business.date

import java.io.Serializable
import java.time.ZonedDateTime

data class ZonedDate(val date: ZonedDateTime) : Serializable
