package com.ralletix.model.business.profile

import unnamed.JsonField
import unnamed.JsonName

/**
 * Outer envelope; the profile data sits under "data" and may be null.
 */
data class ProfileRestResponse(
    @JsonField
    @JsonName("data")
    val profileData: ProfileData?
)
