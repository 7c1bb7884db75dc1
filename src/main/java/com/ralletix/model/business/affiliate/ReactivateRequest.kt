/*
 * Gson payload that nests a single Affiliate object under the JSON key "affiliate".
 */
package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReactivateRequest(
    @field:Expose
    @field:SerializedName("affiliate")
    val affiliate: Affiliate,
)
