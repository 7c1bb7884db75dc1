package com.ralletix.model.business.labels

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Body for renaming or recolouring a label; both fields are always sent.
 */
data class UpdateLabelRequest(
    @JsonField
    @JsonName("name")
    val name: String,
    @JsonField
    @JsonName("color")
    val color: String,
)
