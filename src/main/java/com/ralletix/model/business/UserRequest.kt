/*
 * Request body that sends one user id under the JSON key "uuid".
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey

data class UserRequest(
    @Expose
    @JsonKey("uuid")
    val id: String
)
