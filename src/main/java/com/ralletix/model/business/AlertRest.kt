/*
 * Gson model of one alert entry read from the JSON keys "type" and "permission".
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlertRest(
    @SerializedName("type") @Expose private val nameField: String?,
    @SerializedName("permission") @Expose private val valueField: String?
) {
    /**
     * Missing or null JSON values become empty strings.
     */
    val name: String get() = nameField ?: ""
    val value: String get() = valueField ?: ""
}
