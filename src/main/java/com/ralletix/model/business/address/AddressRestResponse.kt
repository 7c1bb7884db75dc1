package com.ralletix.model.business.address

import unnamed.JsonField
import unnamed.JsonKey

/**
 * Addresses come from the "data" key of the response.
 */
data class AddressRestResponse(
    @JsonField
    @JsonKey("data")
    val addressList: List<Address>
)
