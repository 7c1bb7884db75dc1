/*
 * Response envelope whose "data" key holds a single label object.
 */
package com.ralletix.model.business.labels

import com.ralletix.model.business.Label
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class SingleLabelRestResponse(
    @Expose
    @JsonName("data")
    val label: Label
)
