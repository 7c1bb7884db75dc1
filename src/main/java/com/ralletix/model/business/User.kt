package com.ralletix.model.business

import java.time.LocalDate
import unnamed.Gender
import com.ralletix.model.business.profile.Profile
import com.ralletix.model.business.profile.ProfilePhoto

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
    val verified: Boolean = false,
    val advertiser: Boolean = false,
    val freeAdAllowance: Boolean = false,
    val advertCount: Int = 0,
    val ageHidden: Boolean = false,
    val dateOfBirth: LocalDate? = null,
    val advertiserType: unnamed.AdvertiserType? = null,
    val minStay: Int? = null,
    val maxStay: Int? = null,
    val offeredAdverts: Boolean = false,
    val createdAtMillis: Long? = null,
    val boostTokens: List<BoostToken>? = null,
    val extraListingsExpiryDate: String? = null,
    val contactSupport: Boolean = false
) {
    /** The boosts the user holds; null when the session listed none. */
    fun boosts(): List<BoostToken>? = boostTokens

    /** When the account was created, in milliseconds since the epoch; null when the server did not say. */
    fun createdAt(): Long? = createdAtMillis

    fun isVerified(): Boolean = verified

    fun id(): String = userId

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

    /** What the session tells of this user's public profile. */
    fun profile(): Profile = Profile(
        userId, uniqueId, firstName, lastName, age?.toString(), null, null, null, verified, null,
        ProfilePhoto(profilePhotoUrl.ifBlank { null }), null,
        photoUrl = profilePhotoUrl.ifBlank { null },
        email = email
    )

    /** Offers a room (a "haveashare" user). */
    fun isAdvertiser(): Boolean = advertiser

    /** Has allowance left to post an offered advert for free. */
    fun canPostAd(): Boolean = freeAdAllowance

    fun hasAds(): Boolean = advertCount > 0

    /** Offered and wanted adverts, live or not. */
    fun adCount(): Int = advertCount

    /** The age shows on the profile unless the user hid it. */
    val showAge: Boolean get() = !ageHidden

    val moveInDate: LocalDate? get() = availableFrom

    /** Has offered adverts of their own (live or not), as the session counted them. */
    fun hasOfferedAdverts(): Boolean = offeredAdverts

    /** The session's upgraded flag: paid and not yet expired. */
    fun hasUpgrade(): Boolean = upgraded

    /** The upgraded flag already counts expiry, so anything short of it reads as expired. */
    fun isUpgradeExpired(): Boolean = !upgraded

    /** The session tells nothing of a cancellation, so it counts as cancelled. */
    fun isUpgradeCancelled(): Boolean = true

    /** The session tells of no trial. */
    fun hasTrial(): Boolean = false

    /** The session tells of no trial, so it counts as used. */
    fun isTrialUsed(): Boolean = true

    /** Looks for a room: a user who does not offer one. */
    fun isSeekingRoom(): Boolean = !advertiser

    fun isOfferingRoom(): Boolean = advertiser || offeredAdverts

    /** The site's name for the user's side: "haveashare" for those offering, "wantashare" otherwise. */
    @JvmName("advertiserTypeName")
    fun getAdvertiserType(): String = if (isOfferingRoom()) "haveashare" else "wantashare"

    /** The session counts adverts without their states: any advert counts as live. */
    fun hasLiveAdverts(): Boolean = advertCount > 0

    /** The session carries no advert states, so no room-wanted ad is known to be inactive. */
    fun hasInactiveRoomWantedAd(): Boolean = false

    /** The user must contact support about their listings (a pro user). */
    fun requiresSupport(): Boolean = contactSupport


    /** The user's id, as their public profile is keyed. */
    val id: String get() = userId
}
