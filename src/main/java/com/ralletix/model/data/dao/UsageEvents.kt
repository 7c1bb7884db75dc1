package com.ralletix.model.data.dao

import java.time.LocalDate

/** The usage counts and rating prompt dates the rating prompts are decided on. */
data class UsageEvents(
    val visits: Int,
    val primaryActions: Int,
    val secondaryActions: Int,
    val otherActions: Int,
    val initialShownDate: LocalDate?,
    val reminderShownDate: LocalDate?,
    val neverAskAgain: Boolean,
)
