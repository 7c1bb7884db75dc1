/*
 * Models a wanted advert as Gson reads it, and turns its raw fields into values the rest of the
 * app uses. Most fields are strings holding short codes. Plain getters return fields unchanged.
 * getBudget, getAreasLookingInList, getRequirements and toSummary parse codes such as "Y", "pw" or
 * single profession letters, fill gaps with defaults, and build Budget, FilterState3 and
 * WantedAdvertiser2 objects. equals, hashCode and toString cover every constructor property, and
 * copy rebuilds the advert with up to five properties replaced. The only property the shown
 * methods change is the context, set through setContext, and it feeds into equals and hashCode.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.ralletix.model.business.Area
import com.ralletix.model.business.Picture
import com.ralletix.model.business.date.LocalZoneDate
import com.ralletix.model.business.advert.wanted.WantedAdvertiser

class AdWanted constructor(
    @Expose @SerializedName("combined_budget") private val combinedBudget: Int? = null,
    @Expose @SerializedName("room_size_const") private val roomSize: String? = null,
    @Expose @SerializedName("areas_looking_in") private val areasLookingInField: List<Area>? = emptyList(),
    @Expose @SerializedName("num_areas") private val numberOfAreasField: String? = "",
    @Expose @SerializedName("area_list") private var areaListField: String? = "",
    @Expose @SerializedName("example_matching_area") private var searchAreasField: String? = "",
    @Expose @SerializedName("summarised_location") private val summarisedLocationField: String? = "",
    @Expose @SerializedName("gender") private val genderField: String? = null,
    @Expose @SerializedName("number_of_rooms_required") private val numberOfRoomsRequiredField: String? = "",
    @Expose @SerializedName("university") private val university: String? = "",
    @Expose @SerializedName("min_age") private val minAge: Int? = null,
    @Expose @SerializedName("max_age") private val maxAge: Int? = null,
    @Expose @SerializedName("lang_id") private val languageId: String? = null,
    @Expose @SerializedName("nationality") private val nationalityField: String? = null,
    @Expose @SerializedName("gay_lesbian") private val gayLesbianField: String? = null,
    @Expose @SerializedName("profession") private val professionField: String? = null,
    @Expose @SerializedName("smoking_current") private val currentSmoking: String? = "",
    @Expose @SerializedName("pets") private val currentPets: String? = "",
    @Expose @SerializedName("couples") private val couple: String? = null,
    @Expose @SerializedName("number_of_males") private val malesCount: Int? = null,
    @Expose @SerializedName("number_of_females") private val femalesCount: Int? = null,
    @Expose @SerializedName("number_of_other_gender") private val otherGenderCount: Int? = null,
    val gender: Gender? = null,
    val occupation: Occupation? = null,
    @Expose @SerializedName("gender_req") private val genderRequired: String? = null,
    @Expose @SerializedName("min_age_req") private val minAgeRequired: Int? = null,
    @Expose @SerializedName("max_age_req") private val maxAgeRequired: Int? = null,
    @Expose @SerializedName("profession_required") private val professionRequired: String? = null,
    @Expose @SerializedName("smoking") private val smokingAllowed: String? = null,
    @Expose @SerializedName("pets_req") private val petsAllowed: String? = null,
    @Expose @SerializedName("gay_lesbian_req") private val sexualOrientationRequired: String? = null,
    @Expose @SerializedName("track_as_featured") private val trackAsFeaturedField: String? = "",
    @Expose @SerializedName("status") private val availabilityStatusField: String? = null,
    @Expose @SerializedName("available_from") private val availableFrom: LocalZoneDate? = null,
    @Expose @SerializedName("per") private val billingPeriodField: String? = null,
    @Expose @SerializedName("advert_id") private val idField: String? = "",
    @Expose @SerializedName("new") private val newnessStatusField: String? = "",
    @Expose @SerializedName("photos") private val photosField: List<Picture>? = null,
    @Expose @SerializedName("expiry_date_iso") private val expiryDate: Clock? = null,
    @Expose @SerializedName("date_ad_placed_iso") private val datePlaced: Clock? = null,
    @Expose @SerializedName("date_live_iso8601") private val dateLastLive: Clock? = null,
    @Expose @SerializedName("ad_title") private val titleField: String? = "",
    @Expose @SerializedName("ad_status") private val statusField: String? = "",
    @Expose @SerializedName("ad_text") private val fullDescriptionField: String? = "",
    @Expose @SerializedName("featured") private val featuredField: String? = "",
    @Expose @SerializedName("bold_ad") private val boldField: String? = "",
    @Expose @SerializedName("youtube_id") private val youtubeIdField: String? = "",
    @Expose @SerializedName("advertiser_id") private val advertiserId: String? = null,
    @Expose @SerializedName("tel") private val advertiserPhoneNumber: String? = null,
    @Expose @SerializedName("early_bird_required") private val earlyBirdRequiredField: String? = "",
    @Expose @SerializedName("contactable_by_tel") private val contactableByPhoneField: String? = null,
    @Expose @SerializedName("free_to_contact") private val freeToContactField: String? = "",
    @Expose @SerializedName("advertiser_name") private val advertiserNameField: String? = "",
    @Expose @SerializedName("advertiser_profile_photo_url") private val advertiserProfilePhotoUrlField: String? = null,
    @Expose @SerializedName("context") private var contextField: String? = "",
    @Expose @SerializedName("main_image_large_url") private var largePictureUrlField: String? = null,
    @Expose @SerializedName("min_term") private val minTermField: String? = "",
    @Expose @SerializedName("max_term") private val maxTermField: String? = "",
    @Expose @SerializedName("days_of_wk_available") private val daysOfWeekField: String? = "",
    @Expose @SerializedName("amenities") private val amenities: Map<String, String?>? = null,
    @Expose @SerializedName("interests") private val interestsField: String? = null,
    @Expose @SerializedName("thread_id") private val threadId: String? = null,
    @Expose @SerializedName("advertiser_uuid") private val advertiserUuid: String? = null,
    @Expose @SerializedName("advertiser_verified") private val advertiserVerified: Boolean? = null,
    @Expose @SerializedName("video") private val video: Video? = null,
    @Expose @SerializedName("enquiry_response") private val enquiryResponse: EnquiryResponse? = null,
    @Expose @SerializedName("advertiser_last_online_iso") private val advertiserLastOnline: Clock? = null,
    @Expose @SerializedName("verified_by") private val verifiedBy: ScreeningChecks? = null
) : Advert5(), Serializable {

    // Returns a copy with the given fields replaced.
    fun copy(
        expiryDate: Clock? = this.expiryDate,
        statusField: String? = this.statusField,
        contextField: String? = this.contextField,
        threadId: String? = this.threadId,
        video: Video? = this.video,
    ): AdWanted = AdWanted(
        combinedBudget, roomSize, areasLookingInField, numberOfAreasField, areaListField, searchAreasField,
        summarisedLocationField, genderField, numberOfRoomsRequiredField, university, minAge, maxAge, languageId,
        nationalityField, gayLesbianField, professionField, currentSmoking, currentPets, couple, malesCount,
        femalesCount, otherGenderCount, gender, occupation, genderRequired, minAgeRequired, maxAgeRequired,
        professionRequired, smokingAllowed, petsAllowed, sexualOrientationRequired, trackAsFeaturedField,
        availabilityStatusField, availableFrom, billingPeriodField, idField, newnessStatusField, photosField,
        expiryDate, datePlaced, dateLastLive, titleField, statusField, fullDescriptionField, featuredField,
        boldField, youtubeIdField, advertiserId, advertiserPhoneNumber, earlyBirdRequiredField,
        contactableByPhoneField, freeToContactField, advertiserNameField, advertiserProfilePhotoUrlField,
        contextField, largePictureUrlField, minTermField, maxTermField, daysOfWeekField, amenities,
        interestsField, threadId, advertiserUuid, advertiserVerified, video, enquiryResponse,
        advertiserLastOnline, verifiedBy
    )

    // Checks identity first, then type, then returns false at the first property that differs.
    // Only this class's constructor properties are compared, and nothing from Advert5 is
    // consulted. The same properties feed hashCode, copy and toString, so a property added to the
    // constructor has to be added to all four.
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AdWanted -> false
        this.combinedBudget != other.combinedBudget -> false
        this.roomSize != other.roomSize -> false
        this.areasLookingInField != other.areasLookingInField -> false
        this.numberOfAreasField != other.numberOfAreasField -> false
        this.areaListField != other.areaListField -> false
        this.searchAreasField != other.searchAreasField -> false
        this.summarisedLocationField != other.summarisedLocationField -> false
        this.genderField != other.genderField -> false
        this.numberOfRoomsRequiredField != other.numberOfRoomsRequiredField -> false
        this.university != other.university -> false
        this.minAge != other.minAge -> false
        this.maxAge != other.maxAge -> false
        this.languageId != other.languageId -> false
        this.nationalityField != other.nationalityField -> false
        this.gayLesbianField != other.gayLesbianField -> false
        this.professionField != other.professionField -> false
        this.currentSmoking != other.currentSmoking -> false
        this.currentPets != other.currentPets -> false
        this.couple != other.couple -> false
        this.malesCount != other.malesCount -> false
        this.femalesCount != other.femalesCount -> false
        this.otherGenderCount != other.otherGenderCount -> false
        this.gender != other.gender -> false
        this.occupation != other.occupation -> false
        this.genderRequired != other.genderRequired -> false
        this.minAgeRequired != other.minAgeRequired -> false
        this.maxAgeRequired != other.maxAgeRequired -> false
        this.professionRequired != other.professionRequired -> false
        this.smokingAllowed != other.smokingAllowed -> false
        this.petsAllowed != other.petsAllowed -> false
        this.sexualOrientationRequired != other.sexualOrientationRequired -> false
        this.trackAsFeaturedField != other.trackAsFeaturedField -> false
        this.availabilityStatusField != other.availabilityStatusField -> false
        this.availableFrom != other.availableFrom -> false
        this.billingPeriodField != other.billingPeriodField -> false
        this.idField != other.idField -> false
        this.newnessStatusField != other.newnessStatusField -> false
        this.photosField != other.photosField -> false

        this.expiryDate != other.expiryDate -> false
        this.datePlaced != other.datePlaced -> false
        this.dateLastLive != other.dateLastLive -> false
        this.titleField != other.titleField -> false
        this.statusField != other.statusField -> false
        this.fullDescriptionField != other.fullDescriptionField -> false
        this.featuredField != other.featuredField -> false
        this.boldField != other.boldField -> false
        this.youtubeIdField != other.youtubeIdField -> false
        this.advertiserId != other.advertiserId -> false
        this.advertiserPhoneNumber != other.advertiserPhoneNumber -> false
        this.earlyBirdRequiredField != other.earlyBirdRequiredField -> false
        this.contactableByPhoneField != other.contactableByPhoneField -> false
        this.freeToContactField != other.freeToContactField -> false
        this.advertiserNameField != other.advertiserNameField -> false
        this.advertiserProfilePhotoUrlField != other.advertiserProfilePhotoUrlField -> false
        this.contextField != other.contextField -> false
        this.largePictureUrlField != other.largePictureUrlField -> false
        this.minTermField != other.minTermField -> false
        this.maxTermField != other.maxTermField -> false
        this.daysOfWeekField != other.daysOfWeekField -> false
        this.amenities != other.amenities -> false
        this.interestsField != other.interestsField -> false
        this.threadId != other.threadId -> false
        this.advertiserUuid != other.advertiserUuid -> false
        this.advertiserVerified != other.advertiserVerified -> false
        this.video != other.video -> false
        this.enquiryResponse != other.enquiryResponse -> false
        this.advertiserLastOnline != other.advertiserLastOnline -> false
        this.verifiedBy != other.verifiedBy -> false
        else -> true
    }

    // Builds a fresh AmenityMap from the raw key-to-value map on every call, and passes null
    // through when no amenities were given.
    fun getAmenityMap(): AmenityMap = AmenityMap(this.amenities)

    // toSummary turns a null name into "".
    fun getAdvertiserName() = this.advertiserNameField

    // May be null; toSummary calls toPhotoUrl on it without a null check, so toPhotoUrl must
    // accept a nullable receiver.
    fun getAdvertiserProfilePhotoUrl() = this.advertiserProfilePhotoUrlField

    // toSummary reads only the date of this Clock, for the advertiser's online level.
    fun getAdvertiserLastOnline() = this.advertiserLastOnline

    // toSummary converts this with toResponseRate; a null response gives a null rate.
    fun getEnquiryResponse() = this.enquiryResponse

    override fun getId() = this.idField

    override fun getFullDescription() = this.fullDescriptionField

    override fun getTitle() = this.titleField

    fun getMaxTerm() = this.maxTermField

    // Null interests give an empty string; any other value goes through toDisplayText.
    fun getInterests(): String = this.interestsField?.toDisplayText() ?: ""

    // Parses the raw count with toIntOrNull, so "3" gives 3, while null, "", or text such as "3
    // areas" give 0. " 3" also gives 0, because the string is not trimmed first.
    fun getNumberOfAreas(): Int = this.numberOfAreasField?.toIntOrNull() ?: 0

    // Parses the same way as getNumberOfAreas: a missing or non-numeric value counts as 0 rooms.
    fun getNumberOfRoomsRequired(): Int = this.numberOfRoomsRequiredField?.toIntOrNull() ?: 0

    fun getRoomSize() = this.roomSize

    // An empty or null searchAreasField falls through to areaListField, so "" with an area list of
    // "North,South" returns "North,South". A blank but non-empty value such as " " is returned as
    // is, and getAreasLookingInList then treats it as absent and uses the area objects.
    fun getSearchAreas(): String = this.searchAreasField?.takeIf { it.isNotEmpty() } ?: this.areaListField ?: ""

    // Uses the comma-separated search areas when present, otherwise the area objects
    fun getAreasLookingInList(): List<String> = if (this.getSearchAreas().isNotBlank()) {
        // Splits on commas, drops blank pieces and trims the rest, so "North, ,South " yields
        // ["North", "South"]. In the fallback branch, areas whose name is null or blank are
        // skipped in the same way.
        this.getSearchAreas().split(",").asSequence()
            .filter { it.isNotBlank() }
            .map { it.trim() }
            .toList()
    } else {
        (this.areasLookingInField ?: emptyList()).asSequence()
            .map { it.areaName.orEmpty() }
            .filter { it.isNotBlank() }
            .map { it.trim() }
            .toList()
    }

    // toSummary marks the advertiser bold only when this is "Y" in any case.
    override fun getBold() = this.boldField

    override fun getNewnessStatus() = this.newnessStatusField

    // Returns null when no budget was given. Any billing period other than "pw" in any case, null
    // included, is read as monthly. For example, 150 with "PW" gives Budget(150, RentPerWeek),
    // while 600 with "pm" or null gives MonthlyUnit.
    fun getBudget(): Budget? = this.combinedBudget?.let {
        Budget(
            value = it,
            unit = if ("pw".equals(this.billingPeriodField, ignoreCase = true)) RentPerWeek else MonthlyUnit
        )
    }


    fun getMinTerm() = this.minTermField

    // This is the only setter here. contextField takes part in equals and hashCode, so setting it
    // on an advert already held in a hash-based set or map changes its hash. copy(contextField =
    // ...) gives a changed instance and leaves this one untouched.
    override fun setContext(context: String?) {
        this.contextField = context
    }


    override fun getExpiryDate() = this.expiryDate


    override fun getTrackAsFeatured() = this.trackAsFeaturedField

    override fun getStatus() = this.statusField

    // copy's default passes this same Video reference on unless another is given.
    override fun getVideo() = this.video

    override fun getYoutubeId() = this.youtubeIdField

    override fun getEarlyBirdRequired() = this.earlyBirdRequiredField

    // Reads only the requirement properties (required ages, profession, gender, smoking, pets and
    // orientation), not the advertiser's own profile values that toSummary uses. Each part falls
    // back to a default, so occupation and gender in the result are never null.
    fun getRequirements(): FilterState3 {
        // Both bounds go to AgeRanges.of as they are, null included.
        val ageRange = AgeRanges.of(this.minAgeRequired, this.maxAgeRequired)

        // Matches the one-letter profession code without regard to case. A null code matches none
        // of the letters, because String?.equals with ignoreCase is true for null only when
        // compared with null.
        val occupation = (when {
            this.professionRequired.equals("S", ignoreCase = true) -> FemaleLabel
            this.professionRequired.equals("P", ignoreCase = true) -> MaleLabel
            this.professionRequired.equals("M", ignoreCase = true) -> ProfessionMixed
            this.professionRequired.equals("O", ignoreCase = true) -> OtherOccupation
            else -> null
        }?.takeUnless {
            // OtherOccupation is dropped here along with unknown codes, so the filter only ever
            // holds FemaleLabel, MaleLabel or ProfessionMixed; "o" and "X" both end up as
            // ProfessionMixed.
            it is OtherOccupation
        } ?: ProfessionMixed)

        // When Gender.fromCode returns null for the required gender code, the filter uses
        // FEMALE_AND_MALE.
        val gender = (Gender.fromCode(this.genderRequired)
            ?.let {
                // A code whose filter gender is empty is also widened to FEMALE_AND_MALE, so the
                // filter never asks for no gender at all.
                it.toFilterGender().takeIf(Gender::isNotEmpty)
                    ?: Gender.FEMALE_AND_MALE
            }
            ?: Gender.FEMALE_AND_MALE)

        // Smoking and pets count as allowed only for "Y" in any case; "N", "" or null all give
        // false. A missing orientation requirement becomes "".
        return FilterState3(
            ageRange = ageRange,
            occupation = occupation,
            gender = gender,
            smokersAllowed = "Y".equals(this.smokingAllowed, ignoreCase = true),
            petsAllowed = "Y".equals(this.petsAllowed, ignoreCase = true),
            sexualOrientation = this.sexualOrientationRequired ?: "",
        )
    }

    override fun getFreeToContact(): String? = this.freeToContactField

    override fun getDaysOfWeek(): String? = this.daysOfWeekField

    // Builds the advertiser summary from the advertiser's own properties. A missing id, uuid, name
    // or profile string becomes "", and isVerified needs an explicit true. onlineLevel and
    // enquiryInfo stay null when their source is missing. Gender is taken from the gender
    // property, then Gender.fromCode of the gender code, then Gender.fromCounts with null counts
    // read as 0. Only null moves down that chain, so a non-null but empty gender property goes
    // straight to UNSPECIFIED, as does an empty result from either later step.
    override fun toSummary(): WantedAdvertiser2 = WantedAdvertiser2(
        id = this.advertiserId ?: "",
        uuid = this.advertiserUuid ?: "",
        photoUrl = this.getAdvertiserProfilePhotoUrl().toPhotoUrl(),
        name = (this.getAdvertiserName() ?: ""),
        isVerified = this.advertiserVerified == true,
        isBold = "Y".equals(this.getBold() ?: "", ignoreCase = true),
        onlineLevel = this.getAdvertiserLastOnline()?.date,
        enquiryInfo = this.getEnquiryResponse()?.toResponseRate(),
        occupation = this.occupation
            ?: when {
                // These letters are used only when the occupation property is null. Unlike
                // getRequirements, OtherOccupation is kept here, and an unknown or null code gives
                // null rather than ProfessionMixed.
                this.professionField.equals("S", ignoreCase = true) -> FemaleLabel
                this.professionField.equals("P", ignoreCase = true) -> MaleLabel
                this.professionField.equals("M", ignoreCase = true) -> ProfessionMixed
                this.professionField.equals("O", ignoreCase = true) -> OtherOccupation
                else -> null
            },
        canCoupleApply = "Y".equals(this.couple, ignoreCase = true),
        ageRange = AgeRanges.of(
            minAge = this.minAge,
            maxAge = this.maxAge
        ),
        smoking = this.currentSmoking ?: "",
        pets = this.currentPets ?: "",
        language = this.languageId ?: "",
        nationality = this.nationalityField ?: "",
        lesbianGay = this.gayLesbianField ?: "",
        university = this.university ?: "",
        gender = (this.gender
            ?: Gender.fromCode(this.genderField)
            ?: Gender.fromCounts(
                males = this.malesCount ?: 0,
                females = this.femalesCount ?: 0,
                others = this.otherGenderCount ?: 0,
            )).takeIf(Gender::isNotEmpty) ?: Gender.UNSPECIFIED,
    )

    // These overrides return the stored values unchanged. Depending on the property, a missing
    // value shows up as null or as the "" constructor default.
    override fun getContactableByPhone(): String? = this.contactableByPhoneField

    override fun getAdvertiserPhoneNumber(): String? = this.advertiserPhoneNumber

    override fun getAvailabilityStatus(): String? = this.availabilityStatusField

    override fun getAvailableFrom(): LocalZoneDate? = this.availableFrom

    override fun getDatePlaced() = this.datePlaced

    override fun getDateLastLive() = this.dateLastLive

    override fun getPhotos() = this.photosField

    override fun getLargePictureUrl(): String? = this.largePictureUrlField

    override fun getFeatured(): String? = this.featuredField

    override fun getAdvertiserUuid(): String? = this.advertiserUuid

    override fun getContext(): String? = this.contextField

    override fun getThreadId(): String? = this.threadId

    override fun getVerifiedBy(): ScreeningChecks? = this.verifiedBy

    // Folds each property in the same order as equals, multiplying by 31 at each step and adding 0
    // for a null property. With combinedBudget 500 and roomSize null, the first two steps give 500
    // and then 31 * 500 + 0 = 15500. The Int arithmetic wraps silently on overflow.
    override fun hashCode(): Int {
        var result = combinedBudget?.hashCode() ?: 0
        result = 31 * result + (roomSize?.hashCode() ?: 0)
        result = 31 * result + (areasLookingInField?.hashCode() ?: 0)
        result = 31 * result + (numberOfAreasField?.hashCode() ?: 0)
        result = 31 * result + (areaListField?.hashCode() ?: 0)
        result = 31 * result + (searchAreasField?.hashCode() ?: 0)
        result = 31 * result + (summarisedLocationField?.hashCode() ?: 0)
        result = 31 * result + (genderField?.hashCode() ?: 0)
        result = 31 * result + (numberOfRoomsRequiredField?.hashCode() ?: 0)
        result = 31 * result + (university?.hashCode() ?: 0)
        // Int properties are added as their own value, so a null age and an age of 0 contribute
        // the same amount.
        result = 31 * result + (minAge ?: 0)
        result = 31 * result + (maxAge ?: 0)
        result = 31 * result + (languageId?.hashCode() ?: 0)
        result = 31 * result + (nationalityField?.hashCode() ?: 0)
        result = 31 * result + (gayLesbianField?.hashCode() ?: 0)
        result = 31 * result + (professionField?.hashCode() ?: 0)
        result = 31 * result + (currentSmoking?.hashCode() ?: 0)
        result = 31 * result + (currentPets?.hashCode() ?: 0)
        result = 31 * result + (couple?.hashCode() ?: 0)
        result = 31 * result + (malesCount ?: 0)
        result = 31 * result + (femalesCount ?: 0)
        result = 31 * result + (otherGenderCount ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (occupation?.hashCode() ?: 0)
        result = 31 * result + (genderRequired?.hashCode() ?: 0)
        result = 31 * result + (minAgeRequired ?: 0)
        result = 31 * result + (maxAgeRequired ?: 0)
        result = 31 * result + (professionRequired?.hashCode() ?: 0)
        result = 31 * result + (smokingAllowed?.hashCode() ?: 0)
        result = 31 * result + (petsAllowed?.hashCode() ?: 0)
        result = 31 * result + (sexualOrientationRequired?.hashCode() ?: 0)
        result = 31 * result + (trackAsFeaturedField?.hashCode() ?: 0)
        result = 31 * result + (availabilityStatusField?.hashCode() ?: 0)
        // The date properties contribute only their date or dateTime, while equals compares the
        // whole LocalZoneDate or Clock objects; the same applies to expiryDate, datePlaced,
        // dateLastLive and advertiserLastOnline below.
        result = 31 * result + (availableFrom?.date?.hashCode() ?: 0)
        result = 31 * result + (billingPeriodField?.hashCode() ?: 0)
        result = 31 * result + (idField?.hashCode() ?: 0)
        result = 31 * result + (newnessStatusField?.hashCode() ?: 0)
        result = 31 * result + (photosField?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.dateTime?.hashCode() ?: 0)
        result = 31 * result + (datePlaced?.dateTime?.hashCode() ?: 0)
        result = 31 * result + (dateLastLive?.dateTime?.hashCode() ?: 0)
        result = 31 * result + (titleField?.hashCode() ?: 0)
        result = 31 * result + (statusField?.hashCode() ?: 0)
        result = 31 * result + (fullDescriptionField?.hashCode() ?: 0)
        result = 31 * result + (featuredField?.hashCode() ?: 0)
        result = 31 * result + (boldField?.hashCode() ?: 0)
        result = 31 * result + (youtubeIdField?.hashCode() ?: 0)
        result = 31 * result + (advertiserId?.hashCode() ?: 0)
        result = 31 * result + (advertiserPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (earlyBirdRequiredField?.hashCode() ?: 0)
        result = 31 * result + (contactableByPhoneField?.hashCode() ?: 0)
        result = 31 * result + (freeToContactField?.hashCode() ?: 0)
        result = 31 * result + (advertiserNameField?.hashCode() ?: 0)
        result = 31 * result + (advertiserProfilePhotoUrlField?.hashCode() ?: 0)
        result = 31 * result + (contextField?.hashCode() ?: 0)
        result = 31 * result + (largePictureUrlField?.hashCode() ?: 0)
        result = 31 * result + (minTermField?.hashCode() ?: 0)
        result = 31 * result + (maxTermField?.hashCode() ?: 0)
        result = 31 * result + (daysOfWeekField?.hashCode() ?: 0)
        result = 31 * result + (amenities?.hashCode() ?: 0)
        result = 31 * result + (interestsField?.hashCode() ?: 0)
        result = 31 * result + (threadId?.hashCode() ?: 0)
        result = 31 * result + (advertiserUuid?.hashCode() ?: 0)
        result = 31 * result + (advertiserVerified?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (enquiryResponse?.hashCode() ?: 0)
        result = 31 * result + (advertiserLastOnline?.dateTime?.hashCode() ?: 0)
        result = 31 * result + (verifiedBy?.hashCode() ?: 0)
        return result
    }

    // Lists every constructor property in declaration order, each nested object through its own
    // toString; nothing from Advert5 is included.
    override fun toString(): String = "AdWanted(combinedBudget=${this.combinedBudget}, roomSize=${this.roomSize}, areasLookingInField=${this.areasLookingInField}, numberOfAreasField=${this.numberOfAreasField}, areaListField=${this.areaListField}, searchAreasField=${this.searchAreasField}, summarisedLocationField=${this.summarisedLocationField}, genderField=${this.genderField}, numberOfRoomsRequiredField=${this.numberOfRoomsRequiredField}, university=${this.university}, minAge=${this.minAge}, maxAge=${this.maxAge}, languageId=${this.languageId}, nationalityField=${this.nationalityField}, gayLesbianField=${this.gayLesbianField}, professionField=${this.professionField}, currentSmoking=${this.currentSmoking}, currentPets=${this.currentPets}, couple=${this.couple}, malesCount=${this.malesCount}, femalesCount=${this.femalesCount}, otherGenderCount=${this.otherGenderCount}, gender=${this.gender}, occupation=${this.occupation}, genderRequired=${this.genderRequired}, minAgeRequired=${this.minAgeRequired}, maxAgeRequired=${this.maxAgeRequired}, professionRequired=${this.professionRequired}, smokingAllowed=${this.smokingAllowed}, petsAllowed=${this.petsAllowed}, sexualOrientationRequired=${this.sexualOrientationRequired}, trackAsFeaturedField=${this.trackAsFeaturedField}, availabilityStatusField=${this.availabilityStatusField}, availableFrom=${this.availableFrom}, billingPeriodField=${this.billingPeriodField}, idField=${this.idField}, newnessStatusField=${this.newnessStatusField}, photosField=${this.photosField}, expiryDate=${this.expiryDate}, datePlaced=${this.datePlaced}, dateLastLive=${this.dateLastLive}, titleField=${this.titleField}, statusField=${this.statusField}, fullDescriptionField=${this.fullDescriptionField}, featuredField=${this.featuredField}, boldField=${this.boldField}, youtubeIdField=${this.youtubeIdField}, advertiserId=${this.advertiserId}, advertiserPhoneNumber=${this.advertiserPhoneNumber}, earlyBirdRequiredField=${this.earlyBirdRequiredField}, contactableByPhoneField=${this.contactableByPhoneField}, freeToContactField=${this.freeToContactField}, advertiserNameField=${this.advertiserNameField}, advertiserProfilePhotoUrlField=${this.advertiserProfilePhotoUrlField}, contextField=${this.contextField}, largePictureUrlField=${this.largePictureUrlField}, minTermField=${this.minTermField}, maxTermField=${this.maxTermField}, daysOfWeekField=${this.daysOfWeekField}, amenities=${this.amenities}, interestsField=${this.interestsField}, threadId=${this.threadId}, advertiserUuid=${this.advertiserUuid}, advertiserVerified=${this.advertiserVerified}, video=${this.video}, enquiryResponse=${this.enquiryResponse}, advertiserLastOnline=${this.advertiserLastOnline}, verifiedBy=${this.verifiedBy})"

}
