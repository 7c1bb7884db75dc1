package com.ralletix.model.business.profile

import unnamed.JsonField
import unnamed.JsonName

/**
 * The company name may be absent from the payload, so it is nullable.
 */
data class Company(
    @JsonField
    @JsonName("name")
    val name: String?
)
