package com.ralletix.model.business

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName

data class AlertRest(
    @SerializedName("type") @bw6 private val nameField: String?,
    @SerializedName("permission") @bw6 private val valueField: String?
) {
    /**
     * A missing field becomes an empty string, never null.
     */
    val name: String get() = nameField ?: ""
    val value: String get() = valueField ?: ""
}
