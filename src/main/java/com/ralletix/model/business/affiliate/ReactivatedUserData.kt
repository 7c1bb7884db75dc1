/*
 * Gson model holding the nullable arpu object that the response nests under its "data" key.
 */
package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReactivatedUserData(
    @field:Expose
    @field:SerializedName("arpu")
    val arpu: Arpu?,
)
