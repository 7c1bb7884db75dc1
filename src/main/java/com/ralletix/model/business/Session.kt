/*
 * Maps the session JSON onto nullable private fields and derives the signed-in account's state
 * from them. Text falls back to "", counts parse to Int with 0 for anything unreadable, and flags
 * compare against exact server strings. The user property and toProfile build a fresh User on
 * every call, so the paid flag is checked against the current clock each time. Many function-style
 * members only forward to properties, giving two names for one rule. promptDismissed is the only
 * mutable field and is marked transient, so Gson's default settings neither read nor write it.
 */
package com.ralletix.model.business

import java.time.LocalDate
import unnamed.Gender

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

private const val PHOTO_UPLOAD_LIMIT = 5
private const val SAVE_WANTED_SEARCH_MIN_SERVICE_LEVEL = 5

private const val IS_SEARCHING = "lookingforashare"
private const val IS_OFFERING = "haveashare"

private const val FEMALE = "F"
private const val NO = "N"

private const val FACEBOOK_SESSION_TYPE = "facebook"
private const val NORMAL_SESSION_TYPE = "normal"

private const val GONE = "gone"
private const val NEARLY_GONE = "nearly gone"

data class Session(
        @SerializedName("session_id") @Expose private val sessionIdField: String?,
        @SerializedName("session_type") @Expose private val sessionTypeField: String?,
        @SerializedName("member_since") @Expose private val memberSinceField: String?,
        @SerializedName("user_segments") @Expose private val userSegmentsField: List<String>?,
        @SerializedName("message_count") @Expose private val messageCountField: String?,
        @SerializedName("profile_photo_url") @Expose private val profilePictureUrlField: String?,
        @SerializedName("current_upgrade_product") @Expose private val upgradeProductField: String?,
        @SerializedName("upgrade_days_remaining") @Expose private val upgradeTimeLeftField: String?,
        @SerializedName("myads_offered_count") @Expose private val liveOfferedAdvertsCountField: String?,
        @SerializedName("myads_wanted_count") @Expose private val liveWantedAdvertsCountField: String?,
        @SerializedName("myads_wanted_count_total") @Expose private val totalWantedAdvertsCountField: String?,
        @SerializedName("myads_offered_count_total") @Expose private val totalOfferedAdvertsCountField: String?,
        @SerializedName("paid") @Expose private val paidField: String?,
        @SerializedName("email") @Expose private val emailField: String?,
        @SerializedName("photo_upload_limit") @Expose private val photoUploadLimitField: Int?,
        @SerializedName("unix_access_exp") @Expose private val unixAccessExpiryField: String?,
        @SerializedName("usertype") @Expose private val userTypeField: String?,
        @SerializedName("usertype_new") @Expose private val userTypeNewField: String?,
        @SerializedName("user_id") @Expose private val userIdField: String?,
        @SerializedName("first_name") @Expose private val firstNameField: String?,
        @SerializedName("last_name") @Expose private val lastNameField: String?,
        @SerializedName("service_level") @Expose private val serviceLevelField: String?,
        @SerializedName("uuid") @Expose private val uuidField: String?,
        @SerializedName("user_reactivated_after_3months") @Expose private val userReactivatedAfter3MonthsField: String?,
        @SerializedName("gender") @Expose private val genderField: String?,
        @SerializedName("company_name_locked") @Expose private val companyNameLockedField: Boolean?,
        @SerializedName("company_name") @Expose private val companyNameField: String?,
        @SerializedName("num_ads") @Expose private val listingsAllowanceField: String?,
        @SerializedName("listing_quota_amount") @Expose private val listingQuotaAmountField: String?,
        @SerializedName("listing_quota_used") @Expose val listingQuotaUsed: String?,
        @SerializedName("listing_quota_per_advert") @Expose val listingQuotaPerAdvert: String?,
        @SerializedName("listing_quota_usage_status") @Expose val listingQuotaStatus: String?,
        @SerializedName("listing_quota_next_drop_off_date") @Expose private val listingQuotaDropOffDateField: String?,
        @SerializedName("personal_product_upgrade") @Expose val personalProductUpgrade: String?,
        @SerializedName("verification_status") @Expose private val verificationStatusField: String? = null,
        @SerializedName("email_confirmed") @Expose private val emailConfirmedField: String? = null,
        @SerializedName("is_fad_user") @Expose private val featuredAdsUserField: String? = null,
        @SerializedName("profile_age") @Expose private val profileAgeField: String? = null,
        @SerializedName("profile_occupation") @Expose private val profileOccupationField: String? = null,
        @SerializedName("profile_date_available") @Expose private val profileDateAvailableField: String? = null,
        @SerializedName("listing_quota_period") @Expose private val listingQuotaPeriodField: String? = null,
        @SerializedName("hide_age") @Expose private val hideAgeField: Boolean? = null,
        @SerializedName("profile_date_of_birth") @Expose private val dateOfBirthField: String? = null,
        @SerializedName("profile_advertiser_role") @Expose private val advertiserRoleField: String? = null,
        @SerializedName("profile_min_term") @Expose private val minTermField: String? = null,
        @SerializedName("profile_max_term") @Expose private val maxTermField: String? = null,
        @SerializedName("boost_tokens") @Expose private val boostTokensField: List<BoostToken>? = null,
        @SerializedName("extra_listings_expiry") @Expose private val extraListingsExpiryField: String? = null

) {
  val sessionId: String
    get() = if (sessionIdField != null) sessionIdField else ""

  val sessionType: String
    get() = if (sessionTypeField != null) sessionTypeField else ""

  val memberSince: String
    get() = if (memberSinceField != null) memberSinceField else ""

  // When the server sends no photo_upload_limit, the limit is 5.
  val photoUploadLimit: Int
    get() = if (photoUploadLimitField != null) photoUploadLimitField else 5

  val userSegments: List<String>
    get() = if (userSegmentsField != null) userSegmentsField else emptyList()

  // An absent or non-numeric message_count, such as "", gives 0.
  val messageCount: Int
    get() = messageCountField?.toIntOrNull() ?: 0

  val upgradeProduct: String
    get() = if (upgradeProductField != null) upgradeProductField else ""

  val upgradeTimeLeft: String
    get() = if (upgradeTimeLeftField != null) upgradeTimeLeftField else ""

  val liveOfferedAdvertsCount: String
    get() = if (liveOfferedAdvertsCountField != null) liveOfferedAdvertsCountField else ""

  // These give the same source value as the String getter above, parsed. For example, "4" gives 4,
  // while "" or null gives 0.
  val liveOfferedAdvertsCountInt: Int
    get() = liveOfferedAdvertsCountField?.toIntOrNull() ?: 0

  val liveWantedAdvertsCount: String
    get() = if (liveWantedAdvertsCountField != null) liveWantedAdvertsCountField else ""

  val liveWantedAdvertsCountInt: Int
    get() = liveWantedAdvertsCountField?.toIntOrNull() ?: 0

  val totalWantedAdvertsCount: String
    get() = if (totalWantedAdvertsCountField != null) totalWantedAdvertsCountField else ""

  val totalOfferedAdvertsCount: String
    get() = if (totalOfferedAdvertsCountField != null) totalOfferedAdvertsCountField else ""

  // Null-safe and case-insensitive, so "Yes" and "YES" are true, while null or "no" are false.
  val isPaid: Boolean
    get() = paidField.equals("yes", ignoreCase = true)

  val email: String
    get() = if (emailField != null) emailField else ""

  val unixAccessExp: String
    get() = if (unixAccessExpiryField != null) unixAccessExpiryField else ""

  // unix_access_exp is read as seconds and scaled to milliseconds, so "1700000000" gives
  // 1700000000000. An empty or non-numeric value gives null.
  val upgradeExpirationDateUtc: Long?
    get() = unixAccessExp.toLongOrNull()?.times(1000L)

  val userType: String
    get() = if (userTypeField != null) userTypeField else ""

  val userTypeNew: String
    get() = if (userTypeNewField != null) userTypeNewField else ""

  // usertype_new wins unless it is blank, and only then does the older usertype apply.
  private val latestUserType: String
    get() = if (userTypeNew.isNotBlank()) userTypeNew else userType

  // This is a substring test, so a type list holding both "haveashare" and "lookingforashare"
  // makes the user both offering and searching.
  val isOffering: Boolean
    get() = latestUserType.contains("haveashare")

  // A blank type counts as searching, so a session with neither usertype field reads as a room
  // seeker.
  val isSearching: Boolean
    get() = latestUserType.isBlank() || latestUserType.contains("lookingforashare")

  // Rebuilt on every read. The paid flag needs isPaid plus an expiry that is absent, unreadable or
  // in the future. advertCount adds the total counts, so "3" offered and "" wanted give 3. Dates
  // that LocalDate.parse rejects, unknown advertiser roles and non-numeric terms all become null.
  val user: User
    get() = User(
            userIdField ?: "",
            firstNameField ?: "",
            lastNameField ?: "",
            profilePictureUrlField ?: "",
            uuidField ?: "",
            email,
            isPaid && upgradeExpirationDateUtc.let { it == null || it > System.currentTimeMillis() },
            verified = verificationStatusField == "Verified",
            advertiser = isOffering,
            freeAdAllowance = canPostOfferedAdForFree,
            advertCount = (totalOfferedAdvertsCount.toIntOrNull() ?: 0) + (totalWantedAdvertsCount.toIntOrNull() ?: 0),
            availableFrom = profileDateAvailableField?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
            ageHidden = hideAgeField == true,
            dateOfBirth = dateOfBirthField?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
            advertiserType = when (advertiserRoleField) {
                "agent" -> unnamed.Agent
                "current_tenants" -> unnamed.CurrentTenants
                "current_flatmate" -> unnamed.CurrentFlatmate
                "former_flatmate" -> unnamed.FormerFlatmate
                "live_in_landlord" -> unnamed.LiveInLandlord
                "live_out_landlord" -> unnamed.LiveOutLandlord
                "co_live_building" -> unnamed.CoLiveBuilding
                else -> null
            },
            minStay = minTermField?.toIntOrNull(),
            maxStay = maxTermField?.toIntOrNull(),
            offeredAdverts = hasOfferedAdverts,
            boostTokens = boostTokensField,
            createdAtMillis = memberSinceMillis,
            extraListingsExpiryDate = extraListingsExpiryField,
            contactSupport = shouldContactSupport())

  // member_since as epoch milliseconds: a number is read as seconds (or milliseconds when it is
  // that large), text as an ISO date or date-time; anything else gives null.
  private val memberSinceMillis: Long?
    get() {
      // A null, blank or whitespace-only member_since gives null before any parsing.
      val text = memberSinceField?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
      // Values below 100_000_000_000 are taken as seconds, so 1700000000 becomes 1700000000000 ms.
      // Larger values such as 1700000000000 are already milliseconds and are kept.
      text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
      // An offset is required here, as in "2020-01-02T03:04:05Z". A plain date falls back to UTC
      // midnight. A date-time without an offset, such as "2020-01-02T03:04:05", fails both parses
      // and gives null.
      return runCatching { java.time.OffsetDateTime.parse(text).toInstant().toEpochMilli() }.getOrNull()
        ?: runCatching { LocalDate.parse(text).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull()
    }

  val serviceLevel: Int
    get() = serviceLevelField?.toIntOrNull() ?: 0

  // Pro means an allowance of at least 10 listings, or personal_product_upgrade being exactly "N".
  // A missing upgrade field is not "N".
  val isProUser: Boolean
    get() = listingsAllowance >= 10 || personalProductUpgrade == "N"

  // Only the exact string "1" marks a reactivated user.
  val userReactivatedAfter3Months: Boolean
    get() = userReactivatedAfter3MonthsField == "1"

  val gender: String
    get() = if (genderField != null) genderField else ""

  // The session type is compared ignoring case, so "Facebook" matches and a missing type matches
  // neither kind.
  val isFacebookSessionType: Boolean
    get() = sessionType.equals("facebook", ignoreCase = true)

  val isNormalSessionType: Boolean
    get() = sessionType.equals("normal", ignoreCase = true)

  val companyName: String
    get() = if (companyNameField != null) companyNameField else ""

  val isCompanyNameLocked: Boolean
    get() = companyNameLockedField == true

  // num_ads parsed as a whole number. Missing or unreadable values give 0, which also makes
  // canPostOfferedAdForFree false.
  val listingsAllowance: Int
    get() = listingsAllowanceField?.toIntOrNull() ?: 0

  // Both quota checks need an exact, case-sensitive match on listing_quota_usage_status.
  val isAtListingQuotaLimit: Boolean
    get() = listingQuotaStatus == "gone"

  val isNearListingQuotaLimit: Boolean
    get() = listingQuotaStatus == "nearly gone"

  val listingQuotaAmount: String
    get() = if (listingQuotaAmountField != null) listingQuotaAmountField else ""

  val listingQuotaDropOffDate: String
    get() = if (listingQuotaDropOffDateField != null) listingQuotaDropOffDateField else ""

  // This is true while the allowance exceeds the live offered count. For example, allowance 3 with
  // 2 live gives true, and allowance 3 with 3 live gives false.
  val canPostOfferedAdForFree: Boolean
    get() = listingsAllowance - liveOfferedAdvertsCountInt > 0

  val isFemale: Boolean
    get() = gender.equals("F", ignoreCase = true)

  // A missing or unreadable service level counts as 0, which is below the threshold of 5.
  val canSaveWantedSearches: Boolean
    get() = serviceLevel >= 5

  // This uses the total offered count, not the live one, so expired adverts still count.
  val hasOfferedAdverts: Boolean
    get() = (totalOfferedAdvertsCount.toIntOrNull() ?: 0) > 0

  val hasWantedAdverts: Boolean
    get() = (totalWantedAdvertsCount.toIntOrNull() ?: 0) > 0

  /** The session holds a server session id (a signed-in session). */
  fun isActive(): Boolean = sessionId.isNotBlank()

  // The check is case-sensitive, so only "Verified" passes and "verified" does not.
  fun isVerified(): Boolean = verificationStatusField == "Verified"

  // Only the exact value "Y" counts as confirmed.
  fun isEmailConfirmed(): Boolean = emailConfirmedField == "Y"

  // Only the exact string "1" marks a featured-ads user.
  fun isFeaturedAdsUser(): Boolean = featuredAdsUserField == "1"

  // Unlike isOffering, this reads usertype_new only and never falls back to usertype.
  fun hasHaveAShare(): Boolean = userTypeNew.contains("haveashare")

  fun isLookingForAShare(): Boolean = userTypeNew.contains("lookingforashare")

  fun hasOfferedAdverts(): Boolean = hasOfferedAdverts

  // True when either total count, offered or wanted, parses to more than zero.
  fun hasAdverts(): Boolean = hasWantedAdverts || hasOfferedAdverts

  /**
   * The signed-in user with what the session tells of their profile: gender (one person of it),
   * age, occupation and the date they can move in. Unreadable values are null.
   */
  fun toProfile(): User = user.copy(
      gender = when {
          // A missing gender gives no Gender at all rather than an "other" entry.
          gender.isBlank() -> null
          // Each Gender counts one person in exactly one slot. Female is (1, 0, 0) and male is (0,
          // 1, 0).
          isFemale -> Gender(1, 0, 0)
          // Male is matched ignoring case. Any other non-blank value falls to the third slot.
          gender.equals("M", ignoreCase = true) -> Gender(0, 1, 0)
          else -> Gender(0, 0, 1)
      },
      age = profileAgeField?.toIntOrNull(),
      occupation = when (profileOccupationField) {
          "student" -> Occupation.Student
          "professional" -> Occupation.Professional
          "other" -> Occupation.Other
          else -> null
      },
      availableFrom = profileDateAvailableField?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
  )

  // These are aliases that return the same results as isNormalSessionType and
  // isFacebookSessionType.
  val isNormalSession: Boolean get() = isNormalSessionType

  val isFacebookSession: Boolean get() = isFacebookSessionType

  // The "usertype" the account was registered with, before any later change.
  val initialUserType: String get() = userType

  // The expiry in milliseconds, or null when unix_access_exp is missing or unreadable.
  val unixAccessExpiryMillis: Long? get() = upgradeExpirationDateUtc

  // Only a "facebook" session type counts as social login.
  fun usesSocialLogin(): Boolean = isFacebookSessionType

  fun isAdvertising(): Boolean = isOffering

  // Set when the user closes the home screen's verification prompt; kept for this session only.
  @Transient var promptDismissed: Boolean = false

  // Reflects only what has been set on this instance, and is false after deserialization.
  fun hasDismissedPrompt(): Boolean = promptDismissed

  // The home screen prompts for verification only while the account is not verified.
  fun canShowPrompt(): Boolean = !isVerified()

  /** The signed-in user's public profile, as the session tells it. */
  fun profile(): com.ralletix.model.business.profile.Profile = user.profile()

  // The raw listing_quota_period, or null when the server omits it.
  fun allowancePeriod(): String? = listingQuotaPeriodField

  // Pro users have no upgrade or extra listings to buy when their quota runs out.
  fun shouldContactSupport(): Boolean = isProUser

  /** The "usertype_new" list of what the user is doing (e.g. "lookingforashare", "makeashare"). */
  fun searchStatus(): String = userTypeNew

  // Includes users with no usertype at all, as isSearching does.
  fun isRoomSeeker(): Boolean = isSearching

  // An exact match on the profile occupation, so "Professional" does not count.
  fun isProfessional(): Boolean = profileOccupationField == "professional"

  // An exact match on the advertiser role, the same value that maps to the Agent advertiser type
  // in user.
  fun isAgent(): Boolean = advertiserRoleField == "agent"
}
