/*
 * Loaded-profile case of ProfilesResponse: the profile, its detail rows, and a mutable image list
 * with its loading flag.
 */
package com.ralletix.model.business

import com.ralletix.model.business.profile.Profile
import unnamed.ProfileDetailsItem

class ProfileDetailsLoaded(

    val profile: Profile,

    val profileDetailsItems: List<ProfileDetailsItem>,

    var images: List<Picture>,

    var isLoadingImages: Boolean

) : ProfilesResponse()
