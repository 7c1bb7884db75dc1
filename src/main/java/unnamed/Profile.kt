/*
 * Holds a user profile deserialized by Gson from snake_case keys, with every network field
 * nullable. Getters turn the raw gender, occupation and advertiser-type strings into typed values
 * through mappers. Stay and term values are read through termPreferences, so a missing block
 * yields null. showAge has no JSON name or Expose mark.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

data class Profile(
    @field:JsonName("id") @field:Exposed val id: String?,
    @field:JsonName("uuid") @field:Exposed val uuid: String?,
    @field:JsonName("first_name") @field:Exposed val firstName: String?,
    @field:JsonName("last_name") @field:Exposed val lastName: String?,
    @field:JsonName("age") @field:Exposed val age: Int?,
    @field:JsonName("advertiser_role") @field:Exposed val offeredAdvertiserTypeField: String?,
    @field:JsonName("occupation") @field:Exposed val occupationField: String?,
    @field:JsonName("gender") @field:Exposed val genderField: String?,
    @field:JsonName("member_since") @field:Exposed val memberSince: ApiDateTime?,
    @field:JsonName("last_active") @field:Exposed val lastOnline: ApiDateTime?,
    @field:JsonName("verified_by") @field:Exposed val verificationChecks: List<String>?,
    @field:JsonName("user_type") @field:Exposed val userType: UserType?,
    @field:JsonName("profile_photo") @field:Exposed val profilePhoto: ProfilePhoto?,
    @field:JsonName("company") @field:Exposed val company: Company?,
    @field:JsonName("term_preferences") @field:Exposed val termPreferences: TermPreferences?,
    val showAge: Boolean,
) {

    fun getGender(): Gender? {
        return ItemId3.toGender(genderField)
    }

    /**
     * Only these three exact lowercase strings map to a value; a null or any other string gives
     * null.
     */
    fun getOccupation(): Occupation? = when (occupationField) {
        "student" -> FemaleLabel
        "professional" -> MaleLabel
        "other" -> OtherOccupation
        else -> null
    }

    /**
     * A null id yields an empty string, so callers never receive null here.
     */
    fun getIdOrEmpty(): String = id.orEmpty()

    val offeredAdvertiserType: AdvertiserType?
        get() = AdvertiserTypeMapper.fromValue(offeredAdvertiserTypeField)

    /**
     * Returns null when there is no photo, no large URL, or a blank URL. Otherwise it wraps the
     * URL in a PhotoItem whose other arguments are fixed.
     */
    fun buildProfilePhoto(): PhotoItem? {
        return profilePhoto?.largeUrl?.let { url ->
            if (StringUtils3.isBlank(url)) null else PhotoItem(61, null, url, null, null, false)
        }
    }

    val minStay: Int?
        get() = termPreferences?.minStay

    val maxStay: Int?
        get() = termPreferences?.maxStay

    val preferredTerm: LocalZoneDate?
        get() = termPreferences?.preferredTerm

    val verificationBadges: ContactChecks?
        get() = JsonUtils.toVerificationBadges(verificationChecks)
}
