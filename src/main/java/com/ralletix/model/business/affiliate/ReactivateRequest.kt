package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

/**
 * Request body that nests the affiliate under the "affiliate" key.
 */
data class ReactivateRequest(
    @field:kz3
    @field:SerializedName("affiliate")
    val affiliate: Affiliate,
)
