package com.ralletix.model.business.labels

import com.ralletix.model.business.Id
import unnamed.JsonField
import unnamed.JsonName

/**
 * Request body that lists the thread ids a label is attached to, sent under the "threads" key.
 */
data class AttachLabelRequest(
    @JsonField
    @JsonName("threads")
    val threads: List<Id>
)
