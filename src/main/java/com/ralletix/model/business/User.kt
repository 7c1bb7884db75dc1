package com.ralletix.model.business

import java.time.LocalDate
import unnamed.Gender

data class User(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val profilePhotoUrl: String,
    val uniqueId: String,
    val email: String,
    val upgraded: Boolean = false,
    val gender: Gender? = null,
    val age: Int? = null,
    val occupation: Occupation? = null,
    val availableFrom: LocalDate? = null,
    val verified: Boolean = false
) {
    fun isVerified(): Boolean = verified

    /** The youngest age to suggest for this user's flatmates: their own age. */
    val minimumAge: Int? get() = age

    val profession: Occupation? get() = occupation

    /** Paid and not yet expired, as the session said when this user was read from it. */
    fun isUpgraded(): Boolean = upgraded

    /**
     * Replaces every "listings/" segment, not just the first; a URL without it comes back
     * unchanged.
     */
    val largeProfilePhotoUrl: String
        get() = profilePhotoUrl.replace("listings/", "listings/large/")
}
