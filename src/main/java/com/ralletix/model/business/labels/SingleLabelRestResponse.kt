package com.ralletix.model.business.labels

import com.ralletix.model.business.Label
import unnamed.JsonField
import unnamed.JsonName

/**
 * Unlike the list response, "data" here is declared non-null.
 */
data class SingleLabelRestResponse(
    @JsonField
    @JsonName("data")
    val label: Label
)
