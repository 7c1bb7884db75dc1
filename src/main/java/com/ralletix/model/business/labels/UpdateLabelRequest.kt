/*
 * Request body carrying the new name and color under "name" and "color".
 */
package com.ralletix.model.business.labels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class UpdateLabelRequest(
    @Expose
    @JsonName("name")
    val name: String,
    @Expose
    @JsonName("color")
    val color: String,
)
