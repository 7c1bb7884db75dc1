/*
 * Wraps the list of addresses found under the response's "data" key.
 */
package com.ralletix.model.business.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey

data class AddressRestResponse(
    @Expose
    @JsonKey("data")
    val addressList: List<Address>
)
