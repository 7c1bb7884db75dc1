package com.ralletix.model.business.address

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Addresses come from the "data" key of the response.
 */
data class AddressRestResponse(
    @JsonField
    @JsonKey("data")
    val addressList: List<Address>
)
