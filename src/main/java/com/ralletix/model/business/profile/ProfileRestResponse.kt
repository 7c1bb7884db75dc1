package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Outer envelope; the profile data sits under "data" and may be null.
 */
data class ProfileRestResponse(
    @Expose
    @JsonName("data")
    val profileData: ProfileData?
) {
    /** The profile the envelope holds, if any. */
    fun profile(): Profile? = profileData?.profile
}
