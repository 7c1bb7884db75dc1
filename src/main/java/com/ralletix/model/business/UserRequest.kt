package com.ralletix.model.business

import unnamed.JsonField
import unnamed.JsonKey

/**
 * Serialised with the key "uuid", so renaming the property does not change the request body.
 */
data class UserRequest(
    @JsonField
    @JsonKey("uuid")
    val id: String
)
