package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

/**
 * Arpu is nullable, so a response without it still parses.
 */
data class ReactivatedUserData(
    @field:kz3
    @field:SerializedName("arpu")
    val arpu: Arpu?,
)
