/*
 * Holds one offered-room listing as read from JSON through Gson key annotations and turns its raw
 * string codes into typed values for callers. Nearly every field is private and nullable. The
 * Advert2 overrides hand the stored values back unchanged. Computed members such as
 * billsIncludedOption, toProfileSummary, flatmatePreferences, geoPoint, rentPrice and
 * securityDepositAmount parse letter codes and numbers, falling back to empty strings, zero or
 * null. equals, hashCode and toString all cover every constructor field but not items.
 * contextField can change through setContextField after construction, and copyWith builds a new
 * instance with up to six values replaced.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each constructor parameter is bound to its JSON key by the annotations, so renaming a Kotlin
 * parameter is harmless but changing a key string changes which JSON value lands there. Most code
 * fields keep the server's raw text, such as "Y", "G" or single letters. They are interpreted only
 * in the computed members below, which compare them case-insensitively unless noted otherwise.
 */
class AdOffered(
  @Exposed @JsonKey("studio") private val studioField: Boolean? = null,
  @Exposed @JsonKey("neighbourhood_name") private val areaField: String? = "",
  @Exposed @JsonKey("rent_options") private val rentOptionField: String? = "",
  @Exposed @JsonKey("min_rent") private val minRent: Int? = null,
  @Exposed @JsonKey("postcode") private val postcodeField: String? = "",
  @Exposed @JsonKey("bills_inc") private val billsIncludedField: String? = "",   // Yes, No, Some
  @Exposed @JsonKey("security_deposit") private val securityDepositField: String? = "",
  @Exposed @JsonKey("rooms") private val roomsField: List<Room>? = emptyList(),
  @Exposed @JsonKey("property_type") private val propertyTypeField: String? = "",
  @Exposed @JsonKey("rooms_in_property") private val roomsInPropertyField: Int? = null,
  @Exposed @JsonKey("latitude") private val latitude: String? = "",
  @Exposed @JsonKey("longitude") private val longitude: String? = "",
  @Exposed @JsonKey("advertiser_type_const") private val advertiserTypeField: String? = null,
  @Exposed @JsonKey("company_name") private val companyNameField: String? = "",
  @Exposed @JsonKey("fees_apply") private val feesApplyField: String? = "",
  @Exposed @JsonKey("genders") private val existingFlatmatesGender: GenderCounts? = null,
  @Exposed @JsonKey("min_age") private val currentMinAge: String? = "",
  @Exposed @JsonKey("max_age") private val currentMaxAge: String? = "",
  @Exposed @JsonKey("profession") private val currentProfession: String? = "",
  @Exposed @JsonKey("gay_lesbian") private val currentOrientation: String? = "",
  @Exposed @JsonKey("lang_id") private val existingFlatmatesLanguageId: String? = "",
  @Exposed @JsonKey("nationality") private val currentNationality: String? = "",
  @Exposed @JsonKey("smoking_current") private val currentSmoking: String? = "",
  @Exposed @JsonKey("pets") private val currentPets: String? = "",
  @Exposed @JsonKey("consume_listing_quota") private val consumeListingQuotaField: String? = "",
  @Exposed @JsonKey("eligible_for_super_renew") private val eligibleForBoost: Boolean? = null,
  @Exposed @JsonKey("smoking") private val smokers: String? = "",
  @Exposed @JsonKey("pets_req") private val petOwners: String? = "",
  @Exposed @JsonKey("references_needed") private val referencesRequired: String? = "",
  @Exposed @JsonKey("couples") private val couples: String? = "",
  @Exposed @JsonKey("short_lets_considered") private val shortLets: String? = "",
  @Exposed @JsonKey("lang_id_req") private val newFlatmatesLanguageId: String? = "",
  @Exposed @JsonKey("min_age_req") private val minAge: Int? = null,
  @Exposed @JsonKey("max_age_req") private val maxAge: Int? = null,
  @Exposed @JsonKey("profession_required") private val profession: String? = "",
  @Exposed @JsonKey("gender_req") private val gender: String? = null,
  @Exposed @JsonKey("vegetarian_req") private val vegetarians: String? = "",
  @Exposed @JsonKey("gay_lesbian_req") private val newFlatmatesLgbtq: String? = "",
  @Exposed @JsonKey("track_as_featured") private val trackAsFeaturedField: String? = "",
  @Exposed @JsonKey("status") private val availabilityStatusField: String? = null,
  @Exposed @JsonKey("available_from") private val availableFrom: LocalZoneDate? = null,
  @Exposed @JsonKey("per") private val billingPeriodField: String? = null,
  @Exposed @JsonKey("advert_id") private val idField: String? = "",
  @Exposed @JsonKey("new") private val newnessStatusField: String? = "",
  @Exposed @JsonKey("photos") private val photosField: List<Picture>? = null,
  @Exposed @JsonKey("expiry_date_iso") private val expiryDate: Clock? = null,
  @Exposed @JsonKey("date_ad_placed_iso") private val datePlaced: Clock? = null,
  @Exposed @JsonKey("date_live_iso8601") private val dateLastLive: Clock? = null,
  @Exposed @JsonKey("ad_title") private val titleField: String? = "",
  @Exposed @JsonKey("ad_status") private val statusField: String? = "",
  @Exposed @JsonKey("ad_text") private val fullDescriptionField: String? = "",
  @Exposed @JsonKey("featured") private val featuredField: String? = "",
  @Exposed @JsonKey("bold_ad") private val boldField: String? = "",
  @Exposed @JsonKey("youtube_id") private val youtubeIdField: String? = "",
  @Exposed @JsonKey("advertiser_id") private val advertiserId: String? = null,
  @Exposed @JsonKey("tel") private val advertiserPhoneNumber: String? = null,
  @Exposed @JsonKey("early_bird_required") private val earlyBirdRequiredField: String? = "",
  @Exposed @JsonKey("contactable_by_tel") private val contactableByPhoneField: String? = null,
  @Exposed @JsonKey("free_to_contact") private val freeToContactField: String? = "",
  @Exposed @JsonKey("advertiser_name") private val advertiserNameField: String? = "",
  @Exposed @JsonKey("advertiser_profile_photo_url") private val advertiserProfilePhotoUrlField: String? = null,
  @Exposed @JsonKey("context") private var contextField: String? = "",
  @Exposed @JsonKey("main_image_large_url") private var largePictureUrlField: String? = null,
  @Exposed @JsonKey("min_term") private val minTermField: String? = "",
  @Exposed @JsonKey("max_term") private val maxTermField: String? = "",
  @Exposed @JsonKey("days_of_wk_available") private val daysOfWeekField: String? = "",
  @Exposed @JsonKey("amenities") private val amenities: Map<String, String>? = null,
  @Exposed @JsonKey("interests") private val interestsField: String? = null,
  @Exposed @JsonKey("thread_id") private val threadId: String? = null,
  @Exposed @JsonKey("advertiser_uuid") private val advertiserUuid: String? = null,
  @Exposed @JsonKey("advertiser_verified") private val advertiserVerified: Boolean? = null,
  @Exposed @JsonKey("video") private val video: Video? = null,
  @Exposed @JsonKey("enquiry_response") private val enquiryResponse: EnquiryResponse? = null,
  @Exposed @JsonKey("advertiser_last_online_iso") private val advertiserLastOnline: Clock? = null,
  @Exposed @JsonKey("verified_by") private val verifiedBy: ScreeningChecks? = null,
  @Exposed @JsonKey("similar_ads_from_this_user") private val similarAdvertsFromThisUserField: List<SimilarAd>? = null,
  @Exposed @JsonKey("building") private val building: Building? = null,
) : Advert2(), Serializable {

  // Exposed to Java as a plain public field with no getter or setter. It is left out of equals,
  // hashCode, toString and copyWith, so two listings with different items still compare equal and
  // a copy always starts with an empty list.
  @JvmField
  var items: List<Any?> = emptyList()

  // These overrides return the stored value exactly as parsed, null included; none of them applies
  // the empty-string or zero fallbacks used by the computed properties further down.
  override fun getIdField(): String? = idField
  override fun getLargePictureUrlField(): String? = largePictureUrlField
  override fun getNewnessStatusField(): String? = newnessStatusField
  override fun getPhotosField(): List<Picture>? = photosField
  override fun getStatusField(): String? = statusField
  override fun getThreadId(): String? = threadId
  override fun getTitleField(): String? = titleField
  override fun getTrackAsFeaturedField(): String? = trackAsFeaturedField
  override fun getVerifiedBy(): ScreeningChecks? = verifiedBy

  override fun getVideo(): Video? = video
  override fun getYoutubeIdField(): String? = youtubeIdField
  // Replaces contextField, which takes part in equals and hashCode, so an instance already stored
  // in a HashSet or used as a map key must not be changed through this setter or lookups will stop
  // finding it.
  override fun setContextField(contextField: String?) {
    this.contextField = contextField
  }

  // Builds a new OfferedAdvertiser on every call, turning null ids, name and company into "" and
  // setting the verified flag only when advertiserVerified is exactly true. The bold flag is true
  // when boldField equals "Y" ignoring case, so "y" gives true and null, read as "", gives false.
  // The last-online time and enquiry info stay nullable, and advertiserTypeField is passed through
  // raw. interestsText calls this on each read.
  override fun toSummary(): OfferedAdvertiser =
    OfferedAdvertiser(
      advertiserId ?: "", advertiserUuid ?: "", DateFormatter.toAvatarUrl(advertiserProfilePhotoUrl),
      advertiserName ?: "", advertiserVerified == true, "Y".equals(boldField ?: "", ignoreCase = true),
      advertiserLastOnline?.dateTime, enquiryResponse?.enquiryInfo, companyNameField ?: "", advertiserTypeField,
    )

  fun getAdvertiserLastOnline(): Clock? = advertiserLastOnline
  val advertiserName: String? get() = advertiserNameField
  override fun getAdvertiserPhoneNumber(): String? = advertiserPhoneNumber
  val advertiserProfilePhotoUrl: String? get() = advertiserProfilePhotoUrlField
  override fun getAdvertiserUuid(): String? = advertiserUuid
  // A missing neighbourhood name becomes "", so callers never see null here.
  val area: String get() = areaField ?: ""
  override fun getAvailabilityStatusField(): String? = availabilityStatusField
  // The comparison ignores case, so "YES" maps to BillsIncluded and "some" to BillsSome. A null
  // value, "" or any other text falls through to null, which callers must treat as unknown rather
  // than as not included.
  val billsIncludedOption: BillsOption?
    get() {
      return if ("Yes".equals(billsIncludedField, ignoreCase = true)) {
        BillsIncluded
      } else if ("Some".equals(billsIncludedField, ignoreCase = true)) {
        BillsSome
      } else if ("No".equals(billsIncludedField, ignoreCase = true)) {
        BillsNotIncluded
      } else {
        null
      }
    }

  // Two listings are equal only when they have the same runtime class and every constructor field
  // matches, in declaration order. Nested values such as rooms, photos, dates and building compare
  // through their own equals. items is not compared.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    // This single check also covers a null argument, because other?.javaClass is then null and can
    // never equal this class.
    if (javaClass != other?.javaClass) return false

    // After the class check this cast cannot fail; it lets the field comparisons below read
    // other's private fields.
    other as AdOffered

    if (studioField != other.studioField) return false
    if (areaField != other.areaField) return false
    if (rentOptionField != other.rentOptionField) return false
    if (minRent != other.minRent) return false
    if (postcodeField != other.postcodeField) return false
    if (billsIncludedField != other.billsIncludedField) return false
    if (securityDepositField != other.securityDepositField) return false
    if (roomsField != other.roomsField) return false
    if (propertyTypeField != other.propertyTypeField) return false
    if (roomsInPropertyField != other.roomsInPropertyField) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (advertiserTypeField != other.advertiserTypeField) return false
    if (companyNameField != other.companyNameField) return false
    if (feesApplyField != other.feesApplyField) return false
    if (existingFlatmatesGender != other.existingFlatmatesGender) return false
    if (currentMinAge != other.currentMinAge) return false
    if (currentMaxAge != other.currentMaxAge) return false
    if (currentProfession != other.currentProfession) return false
    if (currentOrientation != other.currentOrientation) return false
    if (existingFlatmatesLanguageId != other.existingFlatmatesLanguageId) return false
    if (currentNationality != other.currentNationality) return false
    if (currentSmoking != other.currentSmoking) return false
    if (currentPets != other.currentPets) return false
    if (consumeListingQuotaField != other.consumeListingQuotaField) return false
    if (eligibleForBoost != other.eligibleForBoost) return false
    if (smokers != other.smokers) return false
    if (petOwners != other.petOwners) return false
    if (referencesRequired != other.referencesRequired) return false
    if (couples != other.couples) return false
    if (shortLets != other.shortLets) return false
    if (newFlatmatesLanguageId != other.newFlatmatesLanguageId) return false
    if (minAge != other.minAge) return false
    if (maxAge != other.maxAge) return false
    if (profession != other.profession) return false
    if (gender != other.gender) return false
    if (vegetarians != other.vegetarians) return false
    if (newFlatmatesLgbtq != other.newFlatmatesLgbtq) return false
    if (trackAsFeaturedField != other.trackAsFeaturedField) return false
    if (availabilityStatusField != other.availabilityStatusField) return false
    if (availableFrom != other.availableFrom) return false
    if (billingPeriodField != other.billingPeriodField) return false
    if (idField != other.idField) return false
    if (newnessStatusField != other.newnessStatusField) return false
    if (photosField != other.photosField) return false
    if (expiryDate != other.expiryDate) return false
    if (datePlaced != other.datePlaced) return false
    if (dateLastLive != other.dateLastLive) return false
    if (titleField != other.titleField) return false
    if (statusField != other.statusField) return false
    if (fullDescriptionField != other.fullDescriptionField) return false
    if (featuredField != other.featuredField) return false
    if (boldField != other.boldField) return false
    if (youtubeIdField != other.youtubeIdField) return false
    if (advertiserId != other.advertiserId) return false
    if (advertiserPhoneNumber != other.advertiserPhoneNumber) return false
    if (earlyBirdRequiredField != other.earlyBirdRequiredField) return false
    if (contactableByPhoneField != other.contactableByPhoneField) return false
    if (freeToContactField != other.freeToContactField) return false
    if (advertiserNameField != other.advertiserNameField) return false
    if (advertiserProfilePhotoUrlField != other.advertiserProfilePhotoUrlField) return false
    if (contextField != other.contextField) return false
    if (largePictureUrlField != other.largePictureUrlField) return false
    if (minTermField != other.minTermField) return false
    if (maxTermField != other.maxTermField) return false
    if (daysOfWeekField != other.daysOfWeekField) return false
    if (amenities != other.amenities) return false
    if (interestsField != other.interestsField) return false
    if (threadId != other.threadId) return false
    if (advertiserUuid != other.advertiserUuid) return false
    if (advertiserVerified != other.advertiserVerified) return false
    if (video != other.video) return false
    if (enquiryResponse != other.enquiryResponse) return false
    if (advertiserLastOnline != other.advertiserLastOnline) return false
    if (verifiedBy != other.verifiedBy) return false
    if (similarAdvertsFromThisUserField != other.similarAdvertsFromThisUserField) return false
    if (building != other.building) return false

    return true
  }

  fun getBuilding(): Building? = building
  override fun getAvailableFrom(): LocalZoneDate? = availableFrom

  // Unlike the other flags, this one is an exact, case-sensitive match, so only "Y" counts as
  // consumed. A lowercase "y", "" or null all give false.
  val isListingQuotaConsumed: Boolean
    get() = "Y" == consumeListingQuotaField

  // Yields formatted interests only when the advertiser summary reports isFlatmateOrLiveInLandlord
  // and the raw text is not blank. Otherwise, including when interestsField is null, the result is
  // null. Each read rebuilds the full summary through toSummary before formatting.
  val interestsText: String?
    get() = interestsField?.takeIf { this.toSummary().isFlatmateOrLiveInLandlord && !it.isBlank() }?.let {
      DateFormatter.formatInterests(it)
    }

  // Folds each constructor field into the result by multiplying by 31 and adding that field's
  // hash, with null counting as 0. For example, studioField null gives 0, then areaField "" gives
  // 31 * 0 + 0 = 0. Intermediate values wrap around on Int overflow without error. The field order
  // matches equals, and items is again excluded.
  override fun hashCode(): Int {
    var result = studioField?.hashCode() ?: 0
    result = 31 * result + (areaField?.hashCode() ?: 0)
    result = 31 * result + (rentOptionField?.hashCode() ?: 0)
    result = 31 * result + (minRent?.hashCode() ?: 0)
    result = 31 * result + (postcodeField?.hashCode() ?: 0)
    result = 31 * result + (billsIncludedField?.hashCode() ?: 0)
    result = 31 * result + (securityDepositField?.hashCode() ?: 0)
    result = 31 * result + (roomsField?.hashCode() ?: 0)
    result = 31 * result + (propertyTypeField?.hashCode() ?: 0)
    result = 31 * result + (roomsInPropertyField?.hashCode() ?: 0)
    result = 31 * result + (latitude?.hashCode() ?: 0)
    result = 31 * result + (longitude?.hashCode() ?: 0)
    result = 31 * result + (advertiserTypeField?.hashCode() ?: 0)
    result = 31 * result + (companyNameField?.hashCode() ?: 0)
    result = 31 * result + (feesApplyField?.hashCode() ?: 0)
    result = 31 * result + (existingFlatmatesGender?.hashCode() ?: 0)
    result = 31 * result + (currentMinAge?.hashCode() ?: 0)
    result = 31 * result + (currentMaxAge?.hashCode() ?: 0)
    result = 31 * result + (currentProfession?.hashCode() ?: 0)
    result = 31 * result + (currentOrientation?.hashCode() ?: 0)
    result = 31 * result + (existingFlatmatesLanguageId?.hashCode() ?: 0)
    result = 31 * result + (currentNationality?.hashCode() ?: 0)
    result = 31 * result + (currentSmoking?.hashCode() ?: 0)
    result = 31 * result + (currentPets?.hashCode() ?: 0)
    result = 31 * result + (consumeListingQuotaField?.hashCode() ?: 0)
    result = 31 * result + (eligibleForBoost?.hashCode() ?: 0)
    result = 31 * result + (smokers?.hashCode() ?: 0)
    result = 31 * result + (petOwners?.hashCode() ?: 0)
    result = 31 * result + (referencesRequired?.hashCode() ?: 0)
    result = 31 * result + (couples?.hashCode() ?: 0)
    result = 31 * result + (shortLets?.hashCode() ?: 0)
    result = 31 * result + (newFlatmatesLanguageId?.hashCode() ?: 0)
    result = 31 * result + (minAge?.hashCode() ?: 0)
    result = 31 * result + (maxAge?.hashCode() ?: 0)
    result = 31 * result + (profession?.hashCode() ?: 0)
    result = 31 * result + (gender?.hashCode() ?: 0)
    result = 31 * result + (vegetarians?.hashCode() ?: 0)
    result = 31 * result + (newFlatmatesLgbtq?.hashCode() ?: 0)
    result = 31 * result + (trackAsFeaturedField?.hashCode() ?: 0)
    result = 31 * result + (availabilityStatusField?.hashCode() ?: 0)
    // For this and the other date holders, only the inner date or dateTime is hashed rather than
    // the holder object. When the holder is null, Kotlin's nullable hashCode() yields 0, the same
    // contribution a null field makes elsewhere.
    result = 31 * result + (availableFrom?.date.hashCode() ?: 0)
    result = 31 * result + (billingPeriodField?.hashCode() ?: 0)
    result = 31 * result + (idField?.hashCode() ?: 0)
    result = 31 * result + (newnessStatusField?.hashCode() ?: 0)
    result = 31 * result + (photosField?.hashCode() ?: 0)
    result = 31 * result + (expiryDate?.dateTime.hashCode() ?: 0)
    result = 31 * result + (datePlaced?.dateTime.hashCode() ?: 0)
    result = 31 * result + (dateLastLive?.dateTime.hashCode() ?: 0)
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
    result = 31 * result + (advertiserLastOnline?.dateTime.hashCode() ?: 0)
    result = 31 * result + (verifiedBy?.hashCode() ?: 0)
    result = 31 * result + (similarAdvertsFromThisUserField?.hashCode() ?: 0)
    result = 31 * result + (building?.hashCode() ?: 0)
    return result
  }

  override fun getBoldField(): String? = boldField

  // Describes the people already living in the property, or returns null when the gender summary
  // reports isNotEmpty as false. A missing genders object is first replaced by Gender(0, 0, 0)
  // before that check. Every other value defaults rather than failing, so once the gender check
  // passes a summary is always produced.
  fun toProfileSummary(): ProfileSummary? {
    val genders = existingFlatmatesGender?.toSummary() ?: Gender(0, 0, 0)
    if (genders.isNotEmpty.not()) return null
    // Ages arrive as strings and are parsed leniently: "25" gives 25, while "25+", "" or null give
    // null. AgeRanges.of must therefore accept a missing bound on either side.
    val min = currentMinAge?.toIntOrNull()
    val max = currentMaxAge?.toIntOrNull()
    val ageRange = AgeRanges.of(min, max)
    // The String? equals extension returns false for a null receiver, so a missing profession
    // yields a null occupation. Unlike flatmatePreferences, there is no fallback here, and "O" is
    // kept as OtherOccupation.
    val occupation = when {
      currentProfession.equals("S", ignoreCase = true) -> FemaleLabel
      currentProfession.equals("P", ignoreCase = true) -> MaleLabel
      currentProfession.equals("M", ignoreCase = true) -> ProfessionMixed
      currentProfession.equals("O", ignoreCase = true) -> OtherOccupation
      else -> null
    }
    // Only "G", in any case, sets this flag; any other value or null gives false.
    val lgbtq = "G".equals(currentOrientation, ignoreCase = true)
    val languageId = existingFlatmatesLanguageId ?: ""
    val nationality = currentNationality ?: ""
    // Smoking and pets are true only for "Y" ignoring case, so "N", "" and null all read as false.
    val smoking = "Y".equals(currentSmoking, ignoreCase = true)
    val pets = "Y".equals(currentPets, ignoreCase = true)
    return ProfileSummary(genders, ageRange, occupation, lgbtq, languageId, nationality, smoking, pets)
  }

  override fun getContactableByPhoneField(): String? = contactableByPhoneField
  fun getEligibleForBoost(): Boolean? = eligibleForBoost
  fun getEnquiryResponse(): EnquiryResponse? = enquiryResponse

  // Case-insensitive, so "y" and "Y" both return true; null and every other value return false.
  fun hasFeesApply(): Boolean {
    return "Y".equals(feesApplyField, ignoreCase = true)
  }

  override fun getContextField(): String? = contextField
  // Longitude becomes the first coordinate and latitude the second, each parsed on its own with
  // 0.0 as the fallback. For example, latitude "51.5" with longitude "abc" gives Coordinates(0.0,
  // 51.5, 12). A listing with no coordinates therefore maps to (0.0, 0.0) rather than failing.
  val geoPoint: Coordinates
    get() {
      val x = longitude?.let { it.toDoubleOrNull() } ?: 0.0
      val y = latitude?.let { it.toDoubleOrNull() } ?: 0.0
      return Coordinates(x, y, 12)
    }

  override fun getDateLastLive(): Clock? = dateLastLive
  val maxTerm: String? get() = maxTermField
  val minTerm: String? get() = minTermField
  override fun getDatePlaced(): Clock? = datePlaced

  // Builds the requirements for incoming flatmates fresh on every read and never returns null.
  // Each yes/no preference is true only for "Y" in any case, and a missing language becomes "".
  // The minimum and maximum ages are already Int values and go to AgeRanges.of unparsed, unlike
  // the string ages in toProfileSummary.
  val flatmatePreferences: FlatmatePreferences
    get() {
      val smokingAllowed = "Y".equals(smokers, ignoreCase = true)
      val petsAllowed = "Y".equals(petOwners, ignoreCase = true)
      val referencesNeeded = "Y".equals(referencesRequired, ignoreCase = true)
      val couplesAllowed = "Y".equals(couples, ignoreCase = true)
      val vegetariansOnly = "Y".equals(vegetarians, ignoreCase = true)
      val shortLetsConsidered = "Y".equals(shortLets, ignoreCase = true)
      val languageId = newFlatmatesLanguageId ?: ""
      val ageRange = AgeRanges.of(minAge, maxAge)
      // The letter codes map as in toProfileSummary, but the trailing step then turns both
      // OtherOccupation and null into ProfessionMixed. So "O", an unknown letter and a missing
      // value all end up as ProfessionMixed, and the occupation is never null.
      val occupation = when {
        profession.equals("S", ignoreCase = true) -> FemaleLabel
        profession.equals("P", ignoreCase = true) -> MaleLabel
        profession.equals("M", ignoreCase = true) -> ProfessionMixed
        profession.equals("O", ignoreCase = true) -> OtherOccupation
        else -> null
      }.let { if (it is OtherOccupation) null else it } ?: ProfessionMixed
      // This gender match is exact and case-sensitive: "F" gives FemaleOnly and "M" gives
      // MaleOnly, while "f", "", null or any other value give AnyGender.
      val genderPreference = when {
        gender == "F" -> FemaleOnly
        gender == "M" -> MaleOnly
        else -> AnyGender
      }
      // Only "G", in any case, marks the listing as friendly; every other value, including null,
      // gives false.
      val lgbtqFriendly = "G".equals(newFlatmatesLgbtq, ignoreCase = true)
      return FlatmatePreferences(
        smokingAllowedField = smokingAllowed,
        hasPetsField = petsAllowed,
        referencesRequired = referencesNeeded,
        couplesWelcome = couplesAllowed,
        vegetariansOnly = vegetariansOnly,
        shortLetsConsidered = shortLetsConsidered,
        languages = languageId, ageRange = ageRange, occupation = occupation, genderPreference = genderPreference,
        lgbtqFriendly = lgbtqFriendly,
      )
    }
  override fun getDaysOfWeekField(): String? = daysOfWeekField

  // Rebuilt on every read from the raw amenities map, which may be null, and the rooms property,
  // which is never null because it falls back to an empty list.
  val amenitiesList: FlatshareRoomAttributes
    get() = FlatshareRoomAttributes(amenities, rooms)
  override fun getEarlyBirdRequiredField(): String? = earlyBirdRequiredField
  val postcode: String get() = postcodeField ?: ""
  override fun getExpiryDate(): Clock? = expiryDate
  val propertyType: String
    get() = propertyTypeField ?: ""

  override fun getFeaturedField(): String? = featuredField
  // A missing rooms array becomes an empty list, so callers and amenitiesList can iterate without
  // null checks.
  val rooms: List<Room>
    get() = roomsField ?: emptyList()

  // Lists every constructor field by name in declaration order and leaves out items. Nested
  // objects appear through their own toString, and null fields print as "null".
  override fun toString(): String {
    return "AdOffered(" +
      "studioField=$studioField, " +
      "areaField=$areaField, " +
      "rentOptionField=$rentOptionField, " +
      "minRent=$minRent, " +
      "postcodeField=$postcodeField, " +
      "billsIncludedField=$billsIncludedField, " +
      "securityDepositField=$securityDepositField, " +
      "roomsField=$roomsField, " +
      "propertyTypeField=$propertyTypeField, " +
      "roomsInPropertyField=$roomsInPropertyField, " +
      "latitude=$latitude, " +
      "longitude=$longitude, " +
      "advertiserTypeField=$advertiserTypeField, " +
      "companyNameField=$companyNameField, " +
      "feesApplyField=$feesApplyField, " +
      "existingFlatmatesGender=$existingFlatmatesGender, " +
      "currentMinAge=$currentMinAge, " +
      "currentMaxAge=$currentMaxAge, " +
      "currentProfession=$currentProfession, " +
      "currentOrientation=$currentOrientation, " +
      "existingFlatmatesLanguageId=$existingFlatmatesLanguageId, " +
      "currentNationality=$currentNationality, " +
      "currentSmoking=$currentSmoking, " +
      "currentPets=$currentPets, " +
      "consumeListingQuotaField=$consumeListingQuotaField, " +
      "eligibleForBoost=$eligibleForBoost, " +
      "smokers=$smokers, " +
      "petOwners=$petOwners, " +
      "referencesRequired=$referencesRequired, " +
      "couples=$couples, " +
      "shortLets=$shortLets, " +
      "newFlatmatesLanguageId=$newFlatmatesLanguageId, " +
      "minAge=$minAge, " +
      "maxAge=$maxAge, " +
      "profession=$profession, " +
      "gender=$gender, " +
      "vegetarians=$vegetarians, " +
      "newFlatmatesLgbtq=$newFlatmatesLgbtq, " +
      "trackAsFeaturedField=$trackAsFeaturedField, " +
      "availabilityStatusField=$availabilityStatusField, " +
      "availableFrom=$availableFrom, " +
      "billingPeriodField=$billingPeriodField, " +
      "idField=$idField, " +
      "newnessStatusField=$newnessStatusField, " +
      "photosField=$photosField, " +
      "expiryDate=$expiryDate, " +
      "datePlaced=$datePlaced, " +
      "dateLastLive=$dateLastLive, " +
      "titleField=$titleField, " +
      "statusField=$statusField, " +
      "fullDescriptionField=$fullDescriptionField, " +
      "featuredField=$featuredField, " +
      "boldField=$boldField, " +
      "youtubeIdField=$youtubeIdField, " +
      "advertiserId=$advertiserId, " +
      "advertiserPhoneNumber=$advertiserPhoneNumber, " +
      "earlyBirdRequiredField=$earlyBirdRequiredField, " +
      "contactableByPhoneField=$contactableByPhoneField, " +
      "freeToContactField=$freeToContactField, " +
      "advertiserNameField=$advertiserNameField, " +
      "advertiserProfilePhotoUrlField=$advertiserProfilePhotoUrlField, " +
      "contextField=$contextField, " +
      "largePictureUrlField=$largePictureUrlField, " +
      "minTermField=$minTermField, " +
      "maxTermField=$maxTermField, " +
      "daysOfWeekField=$daysOfWeekField, " +
      "amenities=$amenities, " +
      "interestsField=$interestsField, " +
      "threadId=$threadId, " +
      "advertiserUuid=$advertiserUuid, " +
      "advertiserVerified=$advertiserVerified, " +
      "video=$video, " +
      "enquiryResponse=$enquiryResponse, " +
      "advertiserLastOnline=$advertiserLastOnline, " +
      "verifiedBy=$verifiedBy, " +
      "similarAdvertsFromThisUserField=$similarAdvertsFromThisUserField, " +
      "building=$building)"
  }

  // Returns the same advert id as getIdField; the advertiser's own uuid is held separately in
  // advertiserUuid and is served by getAdvertiserUuid.
  override fun getUuid(): String? = idField

  // A missing room count reads as 0, so callers cannot tell an absent count from a reported zero.
  val roomsInProperty: Int
    get() = roomsInPropertyField ?: 0

  override fun getFullDescriptionField(): String? = fullDescriptionField

  // Strips thousands separators, parses the text as a Double and truncates it toward zero. For
  // example, "1,250.75" becomes "1250.75", then 1250.75, then 1250. A null deposit or text that
  // still fails to parse, such as one with a currency sign, gives 0. Kotlin's Double-to-Int
  // conversion clamps values beyond the Int range to its limits.
  val securityDepositAmount: Int
    get() = securityDepositField?.toString()?.replace(",", "")?.let { it.toDoubleOrNull() }?.toInt() ?: 0

  val similarAdverts: List<SimilarAd>?
    get() = similarAdvertsFromThisUserField

  // With no minimum rent the result is null. Otherwise the billing period decides the unit: "pw"
  // in any case gives a weekly price, and everything else, including null, gives monthly. For
  // example, minRent 700 with per "PW" gives PriceInfo(700, RentPerWeek).
  val rentPrice: PriceInfo?
    get() = minRent?.let {
      PriceInfo(it, if ("pw".equals(billingPeriodField, ignoreCase = true)) PricePerUnit.RentPerWeek else PricePerUnit.MonthlyUnit)
    }

  // True only when the rent option reads "whole" and studioField is exactly true; a null studio
  // flag counts as false.
  val isWholeStudio: Boolean
    get() = isWholeProperty && studioField == true

  // The comparison ignores case, so "Whole" and "WHOLE" both match; a null rent option is read as
  // "" and gives false.
  val isWholeProperty: Boolean
    get() = "whole".equals(rentOptionField ?: "", ignoreCase = true)

  companion object {
    // Returns a new listing that takes every field from y except the six parameters below, each of
    // which defaults to y's current value. Lists, maps and nested objects are passed by reference,
    // so the copy shares them with y. items is not carried over and starts empty.
    fun copyWith(
      y: AdOffered,
      eligibleForBoost: Boolean? = y.eligibleForBoost,
      expiryDate: Clock? = y.expiryDate,
      statusField: String? = y.statusField,
      contextField: String? = y.contextField,
      threadId: String? = y.threadId,
      video: Video? = y.video
    ): AdOffered {
      // Arguments are passed by position in constructor order, so adding, removing or reordering a
      // constructor parameter requires updating this list. Otherwise a value of the same type
      // would silently land in the wrong field.
      return AdOffered(
        y.studioField, y.areaField, y.rentOptionField, y.minRent, y.postcodeField, y.billsIncludedField,
        y.securityDepositField, y.roomsField, y.propertyTypeField, y.roomsInPropertyField, y.latitude, y.longitude,
        y.advertiserTypeField, y.companyNameField, y.feesApplyField, y.existingFlatmatesGender, y.currentMinAge,
        y.currentMaxAge, y.currentProfession, y.currentOrientation, y.existingFlatmatesLanguageId, y.currentNationality,
        y.currentSmoking, y.currentPets, y.consumeListingQuotaField, eligibleForBoost, y.smokers, y.petOwners,
        y.referencesRequired, y.couples, y.shortLets, y.newFlatmatesLanguageId, y.minAge, y.maxAge, y.profession,
        y.gender, y.vegetarians, y.newFlatmatesLgbtq, y.trackAsFeaturedField, y.availabilityStatusField,
        y.availableFrom, y.billingPeriodField, y.idField, y.newnessStatusField, y.photosField, expiryDate,
        y.datePlaced, y.dateLastLive, y.titleField, statusField, y.fullDescriptionField, y.featuredField, y.boldField,
        y.youtubeIdField, y.advertiserId, y.advertiserPhoneNumber, y.earlyBirdRequiredField, y.contactableByPhoneField,
        y.freeToContactField, y.advertiserNameField, y.advertiserProfilePhotoUrlField, contextField,
        y.largePictureUrlField, y.minTermField, y.maxTermField, y.daysOfWeekField, y.amenities, y.interestsField,
        threadId, y.advertiserUuid, y.advertiserVerified, video, y.enquiryResponse, y.advertiserLastOnline,
        y.verifiedBy, y.similarAdvertsFromThisUserField, y.building
      )
    }
  }
}
