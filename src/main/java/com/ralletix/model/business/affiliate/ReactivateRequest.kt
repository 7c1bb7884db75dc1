package com.ralletix.model.business.affiliate

import unnamed.kz3
import unnamed.mz3

/**
 * Request body that nests the affiliate under the "affiliate" key.
 */
data class ReactivateRequest(
    @field:kz3
    @field:mz3("affiliate")
    val affiliate: Affiliate,
)
