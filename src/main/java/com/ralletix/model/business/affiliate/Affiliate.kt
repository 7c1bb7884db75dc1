/*
 * Gson model that wraps a single affiliate identifier under the JSON key "id".
 */
package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Affiliate(
    @field:Expose
    @field:SerializedName("id")
    val id: String,
)
