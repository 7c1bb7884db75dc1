/*
 * Response envelope whose "data" key holds the labels; the list may be null.
 */
package com.ralletix.model.business.labels

import com.ralletix.model.business.Label
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class LabelsRestResponse(
    @Expose
    @JsonName("data")
    val labels: List<Label>?
)
