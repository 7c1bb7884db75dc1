package com.ralletix.model.business.advert.offered

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.AdRoom
import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.Video
import com.ralletix.model.business.date.LocalZoneDate
import com.ralletix.model.business.date.ZonedDate
import unnamed.cleaned
import kotlin.text.equals as isEqualTo
import java.io.Serializable

data class AdOffered(
    @Expose
    @SerializedName("accom_type")
    private val accommodationTypeField: String? = "",
    @Expose
    @SerializedName("neighbourhood_name")
    private val areaField: String? = "",
    @Expose
    @SerializedName("rent_options")
    private val rentOptionField: String? = "",
    @Expose
    @SerializedName("min_rent")
    private val minRentField: String? = "",
    @Expose
    @SerializedName("postcode")
    private val postcodeField: String? = "",
    @Expose
    @SerializedName("bills_inc")
    private val billsIncludedField: String? = "",
    @Expose
    @SerializedName("security_deposit")
    private val securityDepositField: String? = "",
    @Expose
    @SerializedName("rooms")
    private val roomsField: List<AdRoom>? = emptyList(),
    @Expose
    @SerializedName("property_type")
    private val propertyTypeField: String? = "",
    @Expose
    @SerializedName("rooms_in_property")
    private val roomsInPropertyField: String? = "",
    @Expose
    @SerializedName("latitude")
    private val latitude: String? = "",
    @Expose
    @SerializedName("longitude")
    private val longitude: String? = "",
    @Expose
    @SerializedName("advertiser_type")
    private val advertiserTypeField: String? = "",
    @Expose
    @SerializedName("company_name")
    private val companyNameField: String? = "",
    @Expose
    @SerializedName("fees_apply")
    private val feesApplyField: String? = "",
    @Expose
    @SerializedName("number_of_females")
    private val currentFemalesCount: String? = "",
    @Expose
    @SerializedName("number_of_males")
    private val currentMalesCount: String? = "",
    @Expose
    @SerializedName("min_age")
    private val currentMinAge: String? = "",
    @Expose
    @SerializedName("max_age")
    private val currentMaxAge: String? = "",
    @Expose
    @SerializedName("profession")
    private val currentProfession: String? = "",
    @Expose
    @SerializedName("gay_lesbian")
    private val currentOrientation: String? = "",
    @Expose
    @SerializedName("language")
    private val currentLanguage: String? = "",
    @Expose
    @SerializedName("nationality")
    private val currentNationality: String? = "",
    @Expose
    @SerializedName("smoking_current")
    private val currentSmoking: String? = "",
    @Expose
    @SerializedName("pets")
    private val currentPets: String? = "",
    @Expose
    @SerializedName("occupants")
    private val currentOccupantsCount: String? = "",
    @Expose
    @SerializedName("consume_listing_quota")
    private val consumeListingQuotaField: String? = "",
    @Expose
    @SerializedName("smoking")
    private val smokers: String? = "",
    @Expose
    @SerializedName("pets_req")
    private val petOwners: String? = "",
    @Expose
    @SerializedName("references_needed")
    private val referencesRequired: String? = "",
    @Expose
    @SerializedName("couples")
    private val couples: String? = "",
    @Expose
    @SerializedName("short_lets_considered")
    private val shortLets: String? = "",
    @Expose
    @SerializedName("language_req")
    private val language: String? = "",
    @Expose
    @SerializedName("min_age_req")
    private val minAge: String? = "",
    @Expose
    @SerializedName("max_age_req")
    private val maxAge: String? = "",
    @Expose
    @SerializedName("profession_required")
    private val profession: String? = "",
    @Expose
    @SerializedName("gender_req")
    private val gender: String? = "",
    @Expose
    @SerializedName("vegetarian_req")
    private val vegetarians: String? = "",
    @Expose
    @SerializedName("track_as_featured")
    override val trackAsFeaturedField: String? = "",
    @Expose
    @SerializedName("status")
    override val availabilityStatusField: String? = "",
    @Expose
    @SerializedName("available_from")
    override val availableFrom: LocalZoneDate? = null,
    @Expose
    @SerializedName("per")
    override val pricePeriodField: String? = "",
    @Expose
    @SerializedName("advert_id")
    override val idField: String? = "",
    @Expose
    @SerializedName("new")
    override val newnessStatusField: String? = "",
    @Expose
    @SerializedName("photos")
    override val photosField: List<Picture>? = emptyList(),
    @Expose
    @SerializedName("upgrade_applied")
    override val upgradeAppliedField: String? = "",
    @Expose
    @SerializedName("days_left")
    override val upgradeDaysLeftField: String? = "",
    @Expose
    @SerializedName("date_last_renewed")
    override val dateLastRenewedField: String? = "",
    @Expose
    @SerializedName("date_ad_placed")
    override val datePlacedField: String? = "",
    @Expose
    @SerializedName("date_live_iso8601")
    override val dateLastLive: ZonedDate? = null,
    @Expose
    @SerializedName("ad_title")
    override val titleField: String? = "",
    @Expose
    @SerializedName("ad_status")
    override var statusField: String? = "",
    @Expose
    @SerializedName("ad_text")
    override val fullDescriptionField: String? = "",
    @Expose
    @SerializedName("featured")
    override val featuredField: String? = "",
    @Expose
    @SerializedName("bold_ad")
    override val boldField: String? = "",
    @Expose
    @SerializedName("youtube_id")
    override val youtubeIdField: String? = "",
    @Expose
    @SerializedName("advertiser_id")
    private val advertiserId: String? = "",
    @Expose
    @SerializedName("tel_formatted")
    override val advertiserPhoneNumberField: String? = "",
    @Expose
    @SerializedName("early_bird_required")
    override val earlyBirdRequiredField: String? = "",
    @Expose
    @SerializedName("contactable_by_tel")
    override val contactableByPhoneField: String? = "",
    @Expose
    @SerializedName("free_to_contact")
    override val freeToContactField: String? = "",
    @Expose
    @SerializedName("advertiser_name")
    override val advertiserNameField: String? = "",
    @Expose
    @SerializedName("advertiser_profile_photo_url")
    override val advertiserProfilePhotoUrlField: String? = "",
    @Expose
    @SerializedName("context")
    override var contextField: String? = "",
    @Expose
    @SerializedName("main_image_large_url")
    override var largePictureUrlField: String? = "",
    @Expose
    @SerializedName("min_term")
    override val minTermField: String? = "",
    @Expose
    @SerializedName("max_term")
    override val maxTermField: String? = "",
    @Expose
    @SerializedName("days_of_wk_available")
    override val daysOfWeekField: String? = "",
    @Expose
    @SerializedName("amenities")
    private val amenities: Map<String, String>? = null,
    @Expose
    @SerializedName("interests")
    private val interestsField: String? = null,
    @Expose
    @SerializedName("advertiser_uuid")
    override val advertiserUuid: String? = null,
    @Expose
    @SerializedName("video")
    override val video: Video? = null,
    @Expose
    @SerializedName("eligible_for_super_renew")
    private val eligibleForBoost: Boolean? = null
) : AbstractAd(), Serializable {

    val accommodationType: String
        get() = accommodationTypeField.orEmpty()

    val advertiserType: String
        get() = advertiserTypeField.orEmpty()

    val area: String
        get() = areaField.orEmpty()

    val billsIncluded: String
        get() = billsIncludedField.orEmpty()

    // Only an exact "Y" gives true. Null, "" and "y" all give false.
    val consumeListingQuota: Boolean
        get() = "Y" == consumeListingQuotaField

    // Built again on every access, so a stored copy does not follow later changes. Counts that are
    // missing or not numeric become 0, while ages stay null so an unknown age can be told apart
    // from zero. Profession and orientation codes are exclusive: each value sets at most one flag,
    // and "M" means a different thing in each of the two fields.
    val currentHouseHold: CurrentHousehold
        get() = CurrentHousehold(
            peopleCount = currentOccupantsCount?.toIntOrNull() ?: 0,
            femalesCount = currentFemalesCount?.toIntOrNull() ?: 0,
            malesCount = currentMalesCount?.toIntOrNull() ?: 0,
            minAge = currentMinAge?.toIntOrNull(),
            maxAge = currentMaxAge?.toIntOrNull(),
            employed = "M".isEqualTo(currentProfession),
            students = "S".isEqualTo(currentProfession),
            professionals = "P".isEqualTo(currentProfession),
            gay = "G".isEqualTo(currentOrientation),
            bisexual = "M".isEqualTo(currentOrientation),
            lesbian = "B".isEqualTo(currentOrientation),
            straight = "S".isEqualTo(currentOrientation),
            language = currentLanguage.orEmpty(),
            nationality = currentNationality.orEmpty(),
            hasSmokers = "Y".isEqualTo(currentSmoking),
            hasPets = "Y".isEqualTo(currentPets)
        )

    val feesApply: Boolean
        get() = "Y".isEqualTo(feesApplyField)

    // A coordinate of exactly 0.0 is treated as missing, because unparsable or absent latitude and
    // longitude both fall back to 0.0. An advert lying on the equator or on the prime meridian
    // therefore reports no location.
    val hasLocation: Boolean
        get() = (location.latitude != 0.0) && (location.longitude != 0.0)

    // The interests text passes through cleaned() before use. A null field gives an empty string.
    val interests: String
        get() = interestsField?.cleaned().orEmpty()

    // Longitude comes first in the Coordinates call and latitude second. Swapping them would put
    // the advert in the wrong place. A missing value or one that is not a number becomes 0.0, for
    // example "abc" gives 0.0.
    val location: Coordinates
        get() = Coordinates(
            longitude?.toDoubleOrNull() ?: 0.0,
            latitude?.toDoubleOrNull() ?: 0.0
        )

    val minRent: String
        get() = minRentField.orEmpty()

    // This passes the rooms getter rather than roomsField, so a null room list arrives as an empty
    // list.
    val offeredAmenities: OfferedAmenities
        get() = OfferedAmenities(
            amenities = amenities,
            rooms = rooms
        )

    val postcode: String
        get() = postcodeField.orEmpty()

    val propertyType: String
        get() = propertyTypeField.orEmpty()

    val rentOption: String
        get() = rentOptionField.orEmpty()

    val rooms: List<AdRoom>
        get() = roomsField.orEmpty()

    // A missing or non-numeric room count reads as 0.
    val roomsInProperty: Int
        get() = roomsInPropertyField?.toIntOrNull() ?: 0

    val securityDeposit: String
        get() = securityDepositField.orEmpty()

    // Profession codes differ from the current household's: here "S" and "M" count as students and "P"
    // and "M" as professionals, so "M" turns on both flags. Any other value or null turns on neither.
    val suitableFor: SuitableFor
        get() = SuitableFor(
            smokers = "Y".isEqualTo(smokers),
            petOwners = "Y".isEqualTo(petOwners),
            referencesRequired = "Y".isEqualTo(referencesRequired),
            couples = "Y".isEqualTo(couples),
            vegetarians = "Y".isEqualTo(vegetarians),
            shortTermLets = "Y".isEqualTo(shortLets),
            language = language.orEmpty(),
            minAge = minAge?.toIntOrNull(),
            maxAge = maxAge?.toIntOrNull(),
            students = "S".isEqualTo(profession) || "M".isEqualTo(profession),
            professionals = "P".isEqualTo(profession) || "M".isEqualTo(profession),
            // A blank gender requirement suits both male and female flatmates
            males = "M".isEqualTo(gender) || gender?.isBlank() == true,
            females = "F".isEqualTo(gender) || gender?.isBlank() == true
        )

    val isFlat: Boolean
        get() = "flat".isEqualTo(propertyType)

    val isHouse: Boolean
        get() = "house".isEqualTo(propertyType)

    val isProperty: Boolean
        get() = "property".isEqualTo(propertyType)

    // A studio needs both the "whole" rent option and the "Studio flat" accommodation type. The
    // studio flat, house and property variants then narrow this down by property type, so at most
    // one of them is true for a given advert.
    val isStudio: Boolean
        get() = isWholePropertyForRent && (
            "Studio flat".isEqualTo(accommodationType)
            )

    val isStudioFlat: Boolean
        get() = isStudio && isFlat

    val isStudioHouse: Boolean
        get() = isStudio && isHouse

    val isStudioProperty: Boolean
        get() = isStudio && isProperty

    val isWholePropertyForRent: Boolean
        get() = "whole".isEqualTo(rentOption)

    // Built on each access. A null id or company becomes an empty string, and the type comes from
    // advertiserTypeField with the same empty fallback.
    override val advertiser: OfferedAdvertiser
        get() = OfferedAdvertiser(
            id = advertiserId.orEmpty(),
            avatarUrl = advertiserProfilePhotoUrl,
            fullName = advertiserName,
            companyName = companyNameField.orEmpty(),
            advertiserType = advertiserType
        )
}
