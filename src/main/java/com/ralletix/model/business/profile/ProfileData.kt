package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The profile sits under the "user" key inside "data".
 */
data class ProfileData(
    @JsonField
    @JsonName("user")
    val profile: Profile?
)
