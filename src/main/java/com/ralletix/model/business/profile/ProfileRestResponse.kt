package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Outer envelope; the profile data sits under "data" and may be null.
 */
data class ProfileRestResponse(
    @JsonField
    @JsonName("data")
    val profileData: ProfileData?
) {
    /** The profile the envelope holds, if any. */
    fun profile(): Profile? = profileData?.profile
}
