/*
 * Serializable pair of a key and a non-null LocalDate.
 */
package com.ralletix.model.business

import java.io.Serializable
import java.time.LocalDate

data class DateDialogResponse(
    val key: String,
    val date: LocalDate
) : Serializable
