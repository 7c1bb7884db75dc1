/*
 * Request body that sends the thread ids under the JSON key "threads".
 */
package com.ralletix.model.business.labels

import com.ralletix.model.business.Id
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class AttachLabelRequest(
    @Expose
    @JsonName("threads")
    val threads: List<Id>
)
