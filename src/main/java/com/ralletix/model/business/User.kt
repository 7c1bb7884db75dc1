package com.ralletix.model.business

data class User(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val profilePhotoUrl: String,
    val uniqueId: String,
    val email: String,
    val upgraded: Boolean = false
) {
    /** Paid and not yet expired, as the session said when this user was read from it. */
    fun isUpgraded(): Boolean = upgraded

    /**
     * Replaces every "listings/" segment, not just the first; a URL without it comes back
     * unchanged.
     */
    val largeProfilePhotoUrl: String
        get() = profilePhotoUrl.replace("listings/", "listings/large/")
}
