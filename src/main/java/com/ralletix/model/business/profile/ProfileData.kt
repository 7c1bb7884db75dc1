/*
 * Envelope whose "user" key holds the profile, which may be null.
 */
package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class ProfileData(
    @Expose
    @JsonName("user")
    val profile: Profile?
)
