package com.ralletix.model.business.affiliate

import unnamed.kz3
import unnamed.mz3

/**
 * Arpu is nullable, so a response without it still parses.
 */
data class ReactivatedUserData(
    @field:kz3
    @field:mz3("arpu")
    val arpu: Arpu?,
)
