/*
 * Serializable holder pairing a key and a calendarMode flag with nullable date, minDate and
 * maxDate.
 */
package com.ralletix.model.business

import java.io.Serializable
import java.time.LocalDate

data class DateDialogRequest(
    val key: String,
    val calendarMode: Boolean,
    val date: LocalDate?,
    val minDate: LocalDate?,
    val maxDate: LocalDate?
) : Serializable
