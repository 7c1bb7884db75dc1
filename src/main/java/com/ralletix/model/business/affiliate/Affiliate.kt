package com.ralletix.model.business.affiliate

import unnamed.kz3
import unnamed.mz3

/**
 * Wraps the affiliate id so it nests under an "affiliate" key.
 */
data class Affiliate(
    @field:kz3
    @field:mz3("id")
    val id: String,
)
