/*
 * Turns a short-let draft into one flat map of request form fields. toFormFields fills a
 * SearchCriteria section by section: each section builds its own SearchCriteria and merges it into
 * the outer one with putAll, and the availability and summary fields come from
 * availabilityApiAdapter and summaryApiAdapter. Two flags steer most choices. draft.enabled marks
 * a basic listing, which drops the detailed amenity, flatmate and preference fields, and
 * isFlatShare sends null for fields that do not apply. The finished criteria are converted with
 * toMapWithEmptyNulls.
 */
package unnamed

import unnamed.requestparams.gender
import unnamed.requestparams.isAvailable
import unnamed.requestparams.price
import unnamed.requestparams.isDouble
import unnamed.requestparams.isEnSuite
import unnamed.requestparams.isFurnished
import unnamed.requestparams.securityDeposit
import unnamed.requestparams.couples
import unnamed.requestparams.pets
import unnamed.requestparams.lgbtqFriendly
import unnamed.requestparams.smoking
import unnamed.requestparams.vegetarians
import unnamed.requestparams.referencesNeeded
import unnamed.requestparams.shareType

internal class DraftRequestMapper constructor(
    val propertyTypeApiAdapter: AdvertMapper,
    val offeredAmenitiesApiAdapter: AdvertMapper,
    val advertiserApiAdapter: AdvertMapper,
    val addressApiAdapter: JsonParserHolder,
    val wholePropertyApiAdapter: AdvertMapper,
    val roomsApiAdapter: AdvertMapper,
    val billsApiAdapter: AdvertMapper,
    val availabilityApiAdapter: AdvertDraftMapper,
    val existingFlatmatesApiAdapter: FeatureConfigParser,
    val newFlatmatePreferencesApiAdapter: FeatureConfigParser,
    val summaryApiAdapter: AdvertMapper
) {

    /**
     * Requires draft.amenities, draft.rooms, draft.flatmatePreferences and each room's price to be
     * non-null, plus wholePropertyPrice for a flat share; otherwise the !! operators throw
     * NullPointerException. The flatmate feature toggles are read from the featureManager of the
     * two flatmate parsers.
     */
    fun toFormFields(draft: ShortLetDraft) = SearchCriteria().apply {
        // Property type
        val propertyType = when (draft.propertyType) {
            is FlatPropertyType -> "Flat"
            is HousePropertyType -> "House"
            else -> "Property"
        }
        // A basic listing always sends "Property". Otherwise a FlatPropertyType sends "Flat", a
        // HousePropertyType sends "House", and anything else, including null, sends "Property".
        putAll(SearchCriteria().apply {
            if (draft.enabled) {
                putString("property_type", "Property")
            } else {
                putString("property_type", propertyType)
            }
        })
        // Offered Amenities
        val amenities = draft.amenities!!
        val isBasicListing = draft.enabled
        val isFlatShare = draft.isFlatShare
        putAll(SearchCriteria().apply {
            // Full listings send balcony, disabled access, garage and garden. Basic listings send
            // only living_room, fixed at "none". Parking and broadband below are sent in both
            // cases.
            if (!isBasicListing) {
                putString("balcony", if (amenities.balcony) "shared" else "none")
                putString("disabled_access", if (amenities.disabledAccess) "Y" else "N")
                putString("garage", if (amenities.garage) "shared" else "none")
                putString("garden", if (amenities.garden) "shared" else "none")
                // A flat share never states a living room, so the value is null.
                putString("living_room", if (isFlatShare) null else if (amenities.livingRoom) "shared" else "none")
            } else {
                putString("living_room", if (isFlatShare) null else "none")
            }
            putString("off_street_parking", if (amenities.offStreetParking) "shared" else "none")
            putString("broadband", if (isFlatShare) null else if (amenities.broadband) "Y" else "N")
        })
        // Advertiser Details
        putAll(SearchCriteria().apply {
            putString("advertiser_role", AdvertMapper.tenantTypeLabel(draft.advertiserType))
            // The company name is sent only for a CompanyAdvertiser, even if the draft holds one
            // for another advertiser type.
            putString("company_name", if (draft.advertiserType is CompanyAdvertiser) draft.companyName else null)
            putString("first_name", draft.firstName)
            putString("last_name", draft.lastName)
            putString("email", draft.email)
        })
        // Ad Address Details
        putAll(SearchCriteria().apply {
            putString("full_postcode", draft.postcode)
            putString("neighbourhood_id", draft.neighbourhoodId)
            val addressUuid = draft.addressUuid
            // A known address UUID replaces the street name, so only one of address_uuid and
            // street_name is set.
            if (addressUuid != null) {
                putString("address_uuid", addressUuid)
            } else {
                putString("street_name", draft.streetName)
            }
        })
        // Whole Property Details
        if (isFlatShare) {
            // Only a flat share sends whole-property details, and its price must be set or !!
            // throws.
            val price = draft.wholePropertyPrice!!
            putAll(SearchCriteria().apply {
                putString("scp", "Y")
                putNumber(price.amount, "scp_price")
                // Monthly periods map to "pcm", and every other period is sent as weekly "pw"; the
                // room prices below use the same rule.
                putString("scp_per", if (price.period.isMonthly()) "pcm" else "pw")
                putNumber(draft.securityDeposit, "security_deposit")
                putString(
                    "furnishings",
                    when (draft.furnishing) {
                        is Furnished -> "furnished"
                        is PartFurnished -> "partfurnished"
                        else -> "unfurnished"
                    }
                )
            })
        }
        // Room Details
        val rooms = draft.rooms!!
        putAll(SearchCriteria().apply {
            if (draft.enabled) {
                // A basic listing derives the count: 2 rooms for rent plus 3 existing flatmates
                // gives 5, and missing flatmates count as 0. Full listings send the stored
                // roomsInProperty.
                putNumber(rooms.size + (draft.existingFlatmates?.total ?: 0), "rooms_in_property")
            } else {
                putNumber(draft.roomsInProperty, "rooms_in_property")
            }
            putString("property_type_more", if (draft.isStudio) "Studio flat" else null)
            putNumber(rooms.size, "rooms_for_rent")
            // fees_apply is sent only in regions with letting fees, and even there it stays null
            // while the question is unanswered.
            val feesApply = if (AppRegion.current().hasLettingFees()) {
                when (draft.feesApply) {
                    true -> "Y"
                    false -> "N"
                    null -> null
                }
            } else {
                null
            }
            putString("fees_apply", feesApply)
            // Room keys are numbered from 1, so the first room fills roomstatus1, roomprice1 and
            // so on.
            rooms.forEachIndexed { index, room ->
                val number = index + 1
                // A room is "taken" only when it is unavailable in a non-flat-share draft;
                // flat-share rooms are always "available".
                putString("roomstatus$number", if (!room.isAvailable && !isFlatShare) "taken" else "available")
                val price = room.price!!
                putNumber(price.amount, "roomprice$number")
                putString("roomper$number", if (price.period.isMonthly()) "pcm" else "pw")
                // Nullable flags count as false: a null isDouble gives "single", and a null
                // isEnSuite below gives "N".
                putString("roomtype$number", if (room.isDouble == true) "double" else "single")
                putString("roomensuite$number", if (room.isEnSuite == true) "Y" else "N")
                putString("roomfurnishings$number", if (isFlatShare) null else if (room.isFurnished == true) "furnished" else "unfurnished")
                putNumber(if (isFlatShare) null else room.securityDeposit, "roomsecurity_deposit$number")
            }
        })
        // Bills / included costs
        putAll(SearchCriteria().apply {
            // Flat shares send no bills value, and an unset or unrecognised bills type also gives
            // null.
            val billsIncluded = if (!isFlatShare) {
                when (draft.bills) {
                    is BillsIncluded -> "Yes"
                    is BillsExcluded -> "No"
                    is SomeBillsIncluded -> "Some"
                    else -> null
                }
            } else {
                null
            }
            putString("bills_inc", billsIncluded)
        })
        // Availability
        putAll(availabilityApiAdapter.toRequestParams(draft))
        // Existing flatmates
        val flatmates = draft.existingFlatmates ?: ExistingFlatmates(0, 0, 0)
        // When the draft has no existing flatmates, an ExistingFlatmates built from three zero
        // counts is used instead.
        putAll(SearchCriteria().apply {
            if (!isFlatShare) {
                putNumber(flatmates.total, "occupants")
            }
            val toggles = existingFlatmatesApiAdapter.featureManager
            // "G" needs LGBTQ flatmates, a non-flat-share draft and no live-in landlord; every
            // other case sends "ND".
            val gayLesbian = if (draft.hasLgbtqFlatmates) {
                if (!isFlatShare && !draft.isLiveInLandlord()) "G" else "ND"
            } else {
                "ND"
            }
            putString("gay_lesbian", gayLesbian)
            if (flatmates.isNotEmpty) {
                // One letter per flatmate, grouped by gender: 2 males, 1 female and no others give
                // "MMF".
                putString(
                    "gender",
                    "M".repeat(flatmates.males) +
                        "F".repeat(flatmates.females) +
                        "O".repeat(flatmates.others)
                )
                // Ages, smoking, pets, share type, nationality, language and interests are sent
                // only for full listings.
                if (!draft.enabled) {
                    putNumber(draft.minAge, "min_age")
                    putNumber(draft.maxAge, "max_age")
                    putString("smoking_current", if (draft.hasSmokers) "Y" else "N")
                    putString("pets", if (draft.hasPets) "Y" else "N")
                    putString(
                        "share_type",
                        when (draft.shareType) {
                            is StudentShare -> "S"
                            is ProfessionalShare -> "P"
                            is MixedShare -> "M"
                            is OtherShare -> "O"
                            else -> null
                        }
                    )
                    putString("nationality", draft.nationality)
                    putString("lang_id", draft.languageId)
                    // Interests are sent only while the interests feature toggle is enabled.
                    putString("interests", if (!toggles.isInterestsEnabled()) null else draft.interests)
                }
            }
        })
        // Preferences for new flatmate
        val preferences = draft.flatmatePreferences!!
        putAll(SearchCriteria().apply {
            putString("couples", if (isFlatShare) null else if (preferences.couples) "Y" else "N")
            putString("pets_req", if (preferences.pets) "Y" else "N")
            // Stays "ND" unless every condition below holds.
            var gayLesbianReq = "ND"
            if (draft.flatmatePreferences!!.lgbtqFriendly) {
                val toggles = newFlatmatePreferencesApiAdapter.featureManager
                // "G" also needs the remote config flag new_flatmate_prefs_lgbtq, which is read
                // with a per-region JSON string as its second argument.
                if (!isFlatShare && !draft.isLiveInLandlord() &&
                    (toggles.remoteConfig as RemoteConfig).isEnabled(
                        "new_flatmate_prefs_lgbtq",
                        "{\"uk\":true, \"us\":false, \"fr\":false}"
                    )
                ) {
                    gayLesbianReq = "G"
                }
            }
            putString("gay_lesbian_req", gayLesbianReq)
            // Flat shares send no gender requirement. Otherwise females only, males only and no
            // preference map to F, M and N.
            val genderReq = if (isFlatShare) {
                null
            } else {
                when (preferences.gender) {
                    is FemalesOnly -> "F"
                    is MalesOnly -> "M"
                    is NoGenderPreference -> "N"
                }
            }
            putString("gender_req", genderReq)
            // Full listings send share type, smoking, diet, references and age limits, and any
            // share type other than professional or student is sent as "M". Basic listings send
            // only smoking, fixed at "Y".
            if (!draft.enabled) {
                putString(
                    "share_type_req",
                    when (preferences.shareType) {
                        is ProfessionalShare -> "P"
                        is StudentShare -> "S"
                        else -> "M"
                    }
                )
                putString("smoking", if (preferences.smoking) "Y" else "N")
                putString("vegetarians", if (isFlatShare) null else if (preferences.vegetarians) "Y" else "N")
                putString("references_needed", if (preferences.referencesNeeded) "Y" else "N")
                putNumber(if (isFlatShare) null else draft.minAgeReq, "min_age_req")
                putNumber(if (isFlatShare) null else draft.maxAgeReq, "max_age_req")
            } else {
                putString("smoking", "Y")
            }
        })
        // Summary / intro ad
        putAll(summaryApiAdapter.toAdvertPayload(draft))
    }.toMapWithEmptyNulls()
}
