package com.ralletix.model.business.address

import java.io.Serializable
import unnamed.JsonField
import unnamed.JsonKey

/**
 * Serializable so an address can be passed in a Bundle or Intent; both fields may be null.
 */
data class Address(
    @JsonField
    @JsonKey("uuid")
    val uuid: String?,
    @JsonField
    @JsonKey("snippet")
    val snippet: String?
) : Serializable
