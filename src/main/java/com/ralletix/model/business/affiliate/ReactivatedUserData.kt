package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName as mz3

/**
 * Arpu is nullable, so a response without it still parses.
 */
data class ReactivatedUserData(
    @field:kz3
    @field:mz3("arpu")
    val arpu: Arpu?,
)
