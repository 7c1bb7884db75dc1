package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An id sent on its own as {"id": ...}.
 */
data class Id(
    @Expose @SerializedName("id") val id: String
)
