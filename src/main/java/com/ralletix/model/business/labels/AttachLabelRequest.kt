package com.ralletix.model.business.labels

import com.ralletix.model.business.Id
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Request body that lists the thread ids a label is attached to, sent under the "threads" key.
 */
data class AttachLabelRequest(
    @JsonField
    @JsonName("threads")
    val threads: List<Id>
)
