/*
 * Gson-mapped postcode response whose nullable raw fields are read through non-null getters that
 * fall back to empty strings.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostCodeRestResponse(

    @Expose @SerializedName("postcode_unit") private val postcodeField: String?,

    @Expose @SerializedName("success") private val success: String?,

    @Expose @SerializedName("response_id") private val responseIdField: String?,

    @Expose @SerializedName("response") private val errorMessageField: String?,
) {
    val errorCode: String
        get() = responseIdField ?: ""
    val errorMessage: String
        get() = errorMessageField ?: ""
    /**
     * Only the exact string "1" counts as success; null, "0" or "true" all give failed = true.
     */
    val failed: Boolean
        get() = "1" != success
    val postcode: String
        get() = postcodeField ?: ""
}
