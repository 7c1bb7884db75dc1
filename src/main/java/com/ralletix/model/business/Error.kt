/*
 * One error entry as Gson reads it from JSON, with data left null when the entry has no nested
 * client_secret object.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Error(
    @Expose @SerializedName("code") val code: Int,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("data") val data: Data?
) {

    data class Data(@Expose @SerializedName("client_secret") val clientSecret: String)
}
