package com.ralletix.model.business.profile

import unnamed.JsonField
import unnamed.JsonName

/**
 * The profile sits under the "user" key inside "data".
 */
data class ProfileData(
    @JsonField
    @JsonName("user")
    val profile: Profile?
)
