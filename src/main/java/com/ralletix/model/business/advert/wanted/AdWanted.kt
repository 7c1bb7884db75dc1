/*
 * Holds one wanted-advert record whose properties are filled from JSON keys named by the
 * serialized names, and turns those raw, mostly nullable string fields into typed values for
 * callers. Getters replace null with empty text, parse counts into integers that fall back to 0,
 * read flags as true only for "Y", and bundle related fields into WantedAdvertiser, CompatibleWith
 * and DesiredAmenities objects. Search areas are stored in two mutable fields that setSearchAreas
 * keeps in step; getSearchAreas and searchAreasAsList read them and fall back to the structured
 * area list. A secondary constructor builds a sparse record from just an age, gender and
 * occupation.
 */
package com.ralletix.model.business.advert.wanted

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.Area
import com.ralletix.model.business.Occupation
import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.Video
import com.ralletix.model.business.date.LocalZoneDate
import com.ralletix.model.business.date.ZonedDate
import java.io.Serializable
import unnamed.TextFunctions
import android.text.TextUtils

/**
 * Because this is a data class, equals and hashCode cover every primary constructor property,
 * including the var ones such as searchAreasField and areaListField, so calling setSearchAreas
 * changes an instance's equality and hash code.
 */
data class AdWanted(

        /* <Expose> auxiliary attributes */

        @Expose
        @SerializedName("combined_budget")
        private val combinedBudgetField: String? = "",

        @Expose
        @SerializedName("room_size")
        private val roomSizeField: String? = "",

        @Expose
        @SerializedName("areas_looking_in")
        private val areasLookingInField: List<Area>? = emptyList(),

        @Expose
        @SerializedName("num_areas")
        private val numberOfAreasField: String? = "",

        @Expose
        @SerializedName("number_of_seekers")
        private val numberOfSeekersField: String? = "",

        @Expose
        @SerializedName("area_list")
        private var areaListField: String? = "",

        @Expose
        @SerializedName("example_matching_area")
        private var searchAreasField: String? = "",

        @Expose
        @SerializedName("summarised_location")
        private val summarisedLocationField: String? = "",

        @Expose
        @SerializedName("gender")
        private val gender: String? = "",

        @Expose
        @SerializedName("number_of_rooms_required")
        private val numberOfRoomsRequiredField: String? = "",

        @Expose
        @SerializedName("university")
        private val university: String? = "",

        @Expose
        @SerializedName("min_age")
        private val minAgeField: String? = null,

        @Expose
        @SerializedName("max_age")
        private val maxAgeField: String? = null,

        @Expose
        @SerializedName("language")
        private val languageField: String? = null,

        @Expose
        @SerializedName("nationality")
        private val nationalityField: String? = null,

        @Expose
        @SerializedName("gay_lesbian")
        private val gayLesbianField: String? = null,

        @Expose
        @SerializedName("profession")
        private val profession: String? = "",

        @Expose
        @SerializedName("smoking_current")
        private val currentSmoking: String? = "",

        @Expose
        @SerializedName("pets")
        private val currentPets: String? = "",


        @Expose
        @SerializedName("couples")
        private val couple: String? = "",

        @Expose
        @SerializedName("number_of_males")
        private val malesCount: String? = null,


        @Expose
        @SerializedName("number_of_females")
        private val femalesCount: String? = null,

        @Expose
        @SerializedName("gender_req")
        private val genderRequired: String? = null,

        @Expose
        @SerializedName("min_age_req")
        private val minAgeRequired: String? = null,

        @Expose
        @SerializedName("max_age_req")
        private val maxAgeRequired: String? = null,

        @Expose
        @SerializedName("profession_required")
        private val professionRequired: String? = null,

        @Expose
        @SerializedName("smoking")
        private val smokingAllowed: String? = null,


        @Expose
        @SerializedName("pets_req")
        private val petsAllowed: String? = null,


        @Expose
        @SerializedName("gay_lesbian_req")
        private val sexualOrientationRequired: String? = null,

        /* <Expose> inherited attributes */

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

        /** Date at which an advertisement was last live. */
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

        // will use the getter instead to get a "DesiredAmenities" object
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
        override val video: Video? = null

) : AbstractAd(), Serializable {

    /* Public */

    override val advertiser: WantedAdvertiser get() {
        // Every nullable field is replaced with "" so WantedAdvertiser never receives null text.
        // Only an exact match with "Y", as judged by TextUtils.equals, marks the
        // advertiser as a couple.
        return WantedAdvertiser(
                advertiserId ?: "",
                advertiserProfilePhotoUrl,
                advertiserName,
                profession ?: "",
                gender ?: "",
                TextUtils.equals("Y", couple),
                if (numberOfSeekersField != null) {
                    // A value that is not a whole number yields 0 rather than an exception, so "2"
                    // gives 2 while "two" or "" gives 0.
                    numberOfSeekersField.toIntOrNull() ?: 0
                } else {
                    // A missing seeker count is reported as 0, the same as an unparseable one.
                    0
                },
                minAgeField ?: "",
                maxAgeField ?: "",
                currentSmoking ?: "",
                currentPets ?: "",
                languageField ?: "",
                nationalityField ?: "",
                gayLesbianField ?: "",
                university ?: "",
                femalesCount ?: "",
                malesCount ?: ""
        )
    }


    fun getAreasLookingIn(): List<Area> {
        // Null becomes an empty list, so callers can iterate without a null check.
        return areasLookingInField ?: emptyList()
    }

    fun getCombinedBudget(): String {
        return combinedBudgetField ?: ""
    }

    // Age limits stay nullable rather than defaulting to 0, so "25" gives 25 while null, "" or
    // "any" gives null. The smoking and pets flags are true only for an exact "Y", so "y" or "N"
    // gives false.
    fun getCompatibleWith(): CompatibleWith {
        return CompatibleWith(
            minAge = minAgeRequired?.toIntOrNull(),
            maxAge = maxAgeRequired?.toIntOrNull(),
            profession = professionRequired ?: "",
            gender = genderRequired ?: "",
            smokers = TextUtils.equals("Y", smokingAllowed),
            pets = TextUtils.equals("Y", petsAllowed),
            sexualOrientation = sexualOrientationRequired ?: ""
        )
    }
    fun getDesiredAmenities(): DesiredAmenities {
        // The raw map is passed on unchanged, including when it is null.
        return DesiredAmenities(map = amenities)
    }

    fun getInterests(): String {
        // Only non-null text goes through TextFunctions.formatText; a null field yields "" without
        // calling it.
        return interestsField?.let { TextFunctions.formatText(it) } ?: ""
    }

    fun getNumberOfAreas(): Int {
        // Same parse-or-zero rule as the seeker count: "3" gives 3, while null or "3 areas" gives
        // 0.
        return numberOfAreasField?.toIntOrNull() ?: 0
    }

    fun getNumberOfRoomsRequired(): Int {
        // A null or non-numeric value gives 0 rooms.
        return numberOfRoomsRequiredField?.toIntOrNull() ?: 0
    }

    fun getRoomSize(): String {
        return roomSizeField ?: ""
    }

    /**
     * Gets the search areas. By default, these are set the same as [.areaListField], if
     * [.searchAreasField] is not set.
     *
     * @return The value of [.searchAreasField] or, if that is not set, [.areaListField].
     */

    fun getSearchAreas(): String {
        // Null and "" both count as unset, so the example-matching field is returned only when it
        // holds at least one character. Whitespace-only text still counts as set here.
        return if (searchAreasField?.isNotEmpty() == true) {
            // The elvis fallback is never taken here, since the check above already proved the
            // field non-null.
            searchAreasField ?: ""
        } else {
            // When both fields are null or empty, the result is "".
            areaListField ?: ""
        }
    }

    /**
     * When updating the search areas, update both the main attribute and the example attribute.
     *
     * @param value The search areas to set.
     */
    fun setSearchAreas(value: String) {
        // Both fields are written so that getSearchAreas returns the new value whichever branch it
        // takes. Setting "" leaves both empty, so reads then yield "".
        searchAreasField = value
        areaListField = value
    }

    // Unlike the other getters, this passes null through instead of replacing it with "".
    val description: String? get() = fullDescriptionField

    // Parsed from the num_areas field, not counted from the areas list, so the two can disagree.
    val areaCount: Int get() = getNumberOfAreas()

    val areas: List<String> get() = searchAreasAsList()

    // A null summarised location reads as "".
    val areaName: String get() = summarisedLocationField.orEmpty()

    val moveIn: LocalZoneDate? get() = availableFrom

    // A new CompatibleWith is built on every read.
    val preferences: CompatibleWith get() = getCompatibleWith()

    // Comma-separated search text takes priority. Only when it is blank are the names of the
    // structured areas used instead.
    fun searchAreasAsList(): List<String> {
        val r = getSearchAreas()

        // The isNotBlank check means whitespace-only text, which getSearchAreas treats as set,
        // still falls through to the structured areas.
        return if (r.isNotBlank()) {
            // Blank pieces are dropped before trimming. For example, "Camden, , Islington" splits
            // into "Camden", " " and " Islington", and the result is ["Camden", "Islington"].
            r.split(",").asSequence().filter { it.isNotBlank() }.map { it.trim() }
                .toList()
        } else {
            // Each Area contributes its areaName; blank names are dropped and the rest trimmed,
            // preserving list order.
            getAreasLookingIn().asSequence().map { it.areaName }.filter { it.isNotBlank() }
                .map { it.trim() }.toList()
        }
    }

    // The empty companion object gives extension functions an AdWanted.Companion receiver to
    // attach to.
    companion object {}
    /** A seeker described only by [age], [gender] and [occupation], as a profile's "about me" row shows them. */
    constructor(age: String?, gender: String?, occupation: Occupation?) : this(
        minAgeField = age,
        maxAgeField = age,
        gender = gender,
        profession = when (occupation) {
            // Because the when subject is nullable, the else branch below also covers a null
            // occupation, giving "".
            Occupation.Student -> "student"
            Occupation.Professional -> "professional"
            Occupation.Other -> "other"
            else -> ""
        },
    )

    /** The advertiser this advert describes. */
    fun toSummary(): WantedAdvertiser = advertiser
}

/**
 * Fixed text for a seeker wanting a whole flat or house rather than rooms.
 */
const val FLAT_OR_HOUSE_TO_RENT = "flat or house to rent"

/**
 * Fixed texts below describe the room combinations a seeker may ask for, from a single double room
 * to two rooms of a given kind.
 */
const val DOUBLE_ROOM = "a double room"
const val SINGLE_OR_DOUBLE_ROOM = "a single or double room"
const val TWO_ROOMS = "2 rooms"
const val TWO_SINGLE_ROOMS = "2 single rooms"
const val TWO_DOUBLE_ROOMS = "2 double rooms"
/**
 * A twin room is offered as an alternative to two separate rooms in this one phrase.
 */
const val TWIN_ROOM_OR_2_ROOMS = "a twin room or 2 rooms"
