/*
 * Holds one user session as Gson reads it from snake_case JSON keys, and turns its loosely typed
 * fields into values the app can use. Nearly every field is a nullable string, including counts
 * and yes/no flags. The accessors normalise them: text falls back to empty, numbers parse with a
 * default of 0, and flags are exact string or Boolean comparisons. toProfile gathers the profile
 * fields into a User, and withFeaturedAdsUser returns a modified copy.
 */
package unnamed

import java.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because any key may be missing from the JSON. The Expose marks only
 * take effect when Gson is built to exclude unannotated fields.
 */
data class Session(
    @Expose
    @SerializedName("session_id")
    private val sessionId: String?,
    @Expose
    @SerializedName("session_type")
    private val sessionType: String?,
    @Expose
    @SerializedName("member_since")
    private val memberSinceField: String?,
    @Expose
    @SerializedName("user_segments")
    private val userSegmentsField: List<String>?,
    @Expose
    @SerializedName("segments")
    private val segments: List<String>?,
    @Expose
    @SerializedName("message_count")
    private val messageCountField: String?,
    @Expose
    @SerializedName("profile_photo_url")
    private val profilePictureUrlField: String?,
    @Expose
    @SerializedName("profile_photo_id")
    private val profilePictureId: String?,
    @Expose
    @SerializedName("myads_offered_count")
    private val liveOfferedAdvertsCountField: String?,
    @Expose
    @SerializedName("myads_wanted_count")
    private val liveWantedAdvertsCountField: String?,
    @Expose
    @SerializedName("myads_wanted_count_total")
    private val totalWantedAdvertsCount: String?,
    @Expose
    @SerializedName("myads_offered_count_total")
    private val totalOfferedAdvertsCount: String?,
    @Expose
    @SerializedName("paid")
    private val paidField: String?,
    @Expose
    @SerializedName("email")
    private val emailField: String?,
    @Expose
    @SerializedName("unix_access_exp")
    private val unixAccessExpiryField: String?,
    @Expose
    @SerializedName("usertype")
    private val initialUserTypeField: String?,
    @Expose
    @SerializedName("usertype_new")
    private val userTypeField: String?,
    @Expose
    @SerializedName("user_id")
    private val userIdField: String?,
    @Expose
    @SerializedName("first_name")
    private val firstNameField: String?,
    @Expose
    @SerializedName("last_name")
    private val lastNameField: String?,
    @Expose
    @SerializedName("uuid")
    private val uuidField: String?,
    @Expose
    @SerializedName("user_reactivated_after_3months")
    private val userReactivatedAfter3MonthsField: String?,
    @Expose
    @SerializedName("profile_date_of_birth")
    private val dateOfBirth: String?,
    @Expose
    @SerializedName("hide_age")
    private val hideAge: Boolean?,
    @Expose
    @SerializedName("gender")
    private val gender: String?,
    @Expose
    @SerializedName("profile_occupation")
    private val occupation: String?,
    @Expose
    @SerializedName("profile_advertiser_role")
    private val advertiserType: String?,
    @Expose
    @SerializedName("profile_age")
    private val age: String?,
    @Expose
    @SerializedName("profile_date_available")
    private val seekerMoveInDate: String?,
    @Expose
    @SerializedName("profile_min_term")
    private val seekerMinTerm: String?,
    @Expose
    @SerializedName("profile_max_term")
    private val seekerMaxTerm: String?,
    @Expose
    @SerializedName("company_name_locked")
    private val companyNameLockedField: Boolean?,
    @Expose
    @SerializedName("company_name")
    private val companyNameField: String?,
    @Expose
    @SerializedName("num_ads")
    private val listingsAllowanceField: String?,
    @Expose
    @SerializedName("listing_quota_amount")
    private val listingQuotaAmountField: String?,
    @Expose
    @SerializedName("listing_quota_used")
    private val listingQuotaUsed: String?,
    @Expose
    @SerializedName("listing_quota_per_advert")
    private val listingQuotaPerAdvert: String?,
    @Expose
    @SerializedName("listing_quota_usage_status")
    private val listingQuotaStatus: String?,
    @Expose
    @SerializedName("listing_quota_next_drop_off_date")
    private val listingQuotaDropOffDateField: String?,
    @Expose
    @SerializedName("personal_product_upgrade")
    private val personalProductUpgrade: String?,
    @Expose
    @SerializedName("is_fad_user")
    private val isFeaturedAdsUserString: String?,
    @Expose
    @SerializedName("verification_lock")
    private val verificationLock: Boolean?,
    @Expose
    @SerializedName("verification_status")
    private val verificationStatus: String?,
    @Expose
    @SerializedName("boost_tokens")
    private val boosts: List<PD>?,
    @Expose
    @SerializedName("myads_eligible_for_boost_count")
    private val advertsEligibleForBoostsField: Int?,
    @Expose
    @SerializedName("email_confirmed")
    private val emailConfirmedField: String?,
) {
    companion object {
        /** Copy of [session] flagged as a featured-ads user. */
        @JvmStatic
        fun withFeaturedAdsUser(session: Session): Session {
            // A data-class copy keeps every other property as it is and shares the same list
            // instances. Setting "1" is exactly the value isFeaturedAdsUser compares against, so
            // the copy reports true.
            return session.copy(isFeaturedAdsUserString = "1")
        }
    }

    fun getUserSegments(): List<String> {
        // Reads user_segments, which is a different key from the segments list that hasAutoTopUps
        // checks.
        return userSegmentsField.orEmpty()
    }

    fun getUserType(): String {
        // A missing usertype_new becomes an empty string, so the share-type checks below always
        // receive a non-null value.
        return userTypeField.orEmpty()
    }

    fun isListingGone(): Boolean {
        // The match is exact and case-sensitive; a null or any other status gives false here and
        // in isListingNearlyGone.
        return listingQuotaStatus == "gone"
    }

    fun isCompanyNameLocked(): Boolean {
        // A null value from a missing key counts as unlocked.
        return companyNameLockedField == true
    }

    fun isVerificationLocked(): Boolean {
        return verificationLock == true
    }

    fun isEmailConfirmed(): Boolean {
        // Only the exact "Y" counts; "y", "yes" or a missing value all give false.
        return emailConfirmedField == "Y"
    }

    fun isFacebookSession(): Boolean {
        // A null session type is neither facebook nor normal, so this check and isNormalSession
        // both return false.
        return sessionType == "facebook"
    }

    fun isFeaturedAdsUser(): Boolean {
        return isFeaturedAdsUserString == "1"
    }

    fun isListingNearlyGone(): Boolean {
        return listingQuotaStatus == "nearly gone"
    }

    fun isNormalSession(): Boolean {
        return sessionType == "normal"
    }

    fun hasHaveAShare(): Boolean {
        // The result depends on m82.p applied to the user type, which is empty when usertype_new
        // is absent.
        return m82.p(getUserType(), "haveashare", false)
    }

    fun isListingAllowanceExhausted(): Boolean {
        // Either condition is enough. For example, num_ads "12" parses to 12, which is at least
        // 10, so the result is true. Unparseable text counts as 0, so the outcome then rests on
        // whether the upgrade field is exactly "N"; a null upgrade is not "N".
        return getListingsAllowance() >= 10 || personalProductUpgrade == "N"
    }

    fun isLookingForAShare(): Boolean {
        return m82.p(getUserType(), "lookingforashare", false)
    }

    fun isMakeAShare(): Boolean {
        // A looking-for-a-share user also counts as make-a-share, even when the makeashare check
        // fails.
        return isLookingForAShare() || m82.p(getUserType(), "makeashare", false)
    }

    fun isPaid(): Boolean {
        // Passes the literal first and the raw, possibly null, paid field second.
        return i82.i("yes", paidField)
    }

    fun isVerified(): Boolean {
        return this.verificationStatus == "Verified"
    }

    fun hasAutoTopUps(): Boolean {
        // A null list is treated as empty. The element must equal "Auto Top Ups" exactly.
        return segments.orEmpty().contains("Auto Top Ups")
    }

    fun getBoosts(): List<PD>? {
        return boosts
    }

    fun getCompanyName(): String {
        return companyNameField.orEmpty()
    }

    fun getEmail(): String {
        return emailField.orEmpty()
    }

    fun hasAdverts(): Boolean {
        return hasWantedAdverts() || hasOfferedAdverts()
    }

    fun canBoost(): Boolean {
        // A missing count is treated as 0, and zero or negative values both give false.
        return (advertsEligibleForBoostsField ?: 0) > 0
    }

    fun hasBoosts(): Boolean {
        // Returns false for both a null list and an empty one.
        return !boosts.isNullOrEmpty()
    }

    fun hasOfferedAdverts(): Boolean {
        // Offered adverts go through the total-count getter, while wanted adverts below parse
        // inline. Both use the totals rather than the live counts and treat unparseable text as 0.
        return getTotalOfferedAdvertsCount() > 0
    }

    fun hasWantedAdverts(): Boolean {
        return (totalWantedAdvertsCount?.toIntOrNull() ?: 0) > 0
    }

    fun getInitialUserType(): String {
        return initialUserTypeField.orEmpty()
    }

    fun getListingQuotaAmount(): String {
        return listingQuotaAmountField.orEmpty()
    }

    fun getListingQuotaDropOffDate(): String {
        return listingQuotaDropOffDateField.orEmpty()
    }

    // Unlike getListingQuotaAmount, this returns the raw nullable value without an empty fallback;
    // getListingQuotaUsed does the same.
    fun getListingQuotaPerAdvert(): String? {
        return listingQuotaPerAdvert
    }

    fun getListingQuotaUsed(): String? {
        return listingQuotaUsed
    }

    fun getListingsAllowance(): Int {
        // toIntOrNull accepts only whole integers. For example, "5" becomes 5, while "5.0", "" or
        // null become 0.
        return listingsAllowanceField?.toIntOrNull() ?: 0
    }

    fun getLiveOfferedAdvertsCount(): Int {
        return liveOfferedAdvertsCountField?.toIntOrNull() ?: 0
    }

    fun getLiveWantedAdvertsCount(): Int {
        return liveWantedAdvertsCountField?.toIntOrNull() ?: 0
    }

    fun getMemberSince(): String {
        return memberSinceField.orEmpty()
    }

    fun getMessageCount(): Int {
        return messageCountField?.toIntOrNull() ?: 0
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun getTotalOfferedAdvertsCount(): Int {
        return totalOfferedAdvertsCount?.toIntOrNull() ?: 0
    }

    fun getUnixAccessExpiry(): String {
        return unixAccessExpiryField.orEmpty()
    }

    fun getUnixAccessExpiryMillis(): Long? {
        // Converts seconds to milliseconds. For example, "1700000000" becomes 1700000000000L; an
        // empty or non-numeric value gives null instead of 0.
        return getUnixAccessExpiry().toLongOrNull()?.times(1000)
    }

    // Text identity fields fall back to empty, but the optional profile details stay null when
    // missing or unparseable. displayAge is true only when hide_age is present and false, so a
    // missing hide_age hides the age.
    fun toProfile(): User {
        return User(
            userId = userIdField.orEmpty(),
            firstName = firstNameField.orEmpty(),
            lastName = lastNameField.orEmpty(),
            profileImage = profilePictureUrlField,
            profileImageId = profilePictureId.orEmpty(),
            uuid = uuidField.orEmpty(),
            emailAddress = getEmail(),
            birthDate = dateOfBirth?.let {
                // LocalDate.parse expects ISO form such as "1990-04-15". Any failure becomes a
                // null birth date instead of propagating out of toProfile.
                try {
                    LocalDate.parse(it)
                } catch (_: Exception) {
                    null
                }
            },
            age = age?.toIntOrNull(),
            displayAge = hideAge != null && !hideAge,
            advertiserType = advertiserType.toAdvertiserType(),
            gender = gender.toGender(),
            occupation = occupation,
            seekerMoveInDate = seekerMoveInDate?.let {
                // Parsed the same way as the birth date, so a malformed move-in date is dropped
                // rather than failing the whole profile.
                try {
                    LocalDate.parse(it)
                } catch (_: Exception) {
                    null
                }
            },
            seekerMinTerm = seekerMinTerm?.toIntOrNull(),
            seekerMaxTerm = seekerMaxTerm?.toIntOrNull(),
        )
    }

    // Only the exact string "1" counts as reactivated; a null or any other value gives false.
    fun isReactivatedAfter3Months(): Boolean = "1" == userReactivatedAfter3MonthsField
}
