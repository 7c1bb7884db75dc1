/*
 * Converts a string-keyed Parameters set into a typed Filters object, creating FiltersOffered or
 * FiltersWanted depending on the isOffered flag. adapt fills the fields both subtypes share first,
 * then the subtype-only fields after a smart cast. Numeric text goes through checkAge and
 * checkPrice, which clamp it or drop it. Enum-like fields go through
 * ViewExtensions.searchItemByValue with a NOT_SET or DEFAULT fallback. Rent bounds go to weekly
 * setters, which also receive the injected PriceCalculator, or to monthly setters, depending on
 * the per parameter.
 */
package com.ralletix.model.business.filters

import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.Parameters
import unnamed.AgeUtils
import unnamed.PriceCalculator
import unnamed.StringUtils
import unnamed.ViewExtensions

/**
 * Upper bound that checkPrice clamps parsed rents to.
 */
private const val MAX_PRICE = 99999

class ParametersToFiltersAdapter(
    private val priceCalculator: PriceCalculator
) {

    fun adapt(parameters: Parameters, isOffered: Boolean): Filters {
        val filters: Filters = if (isOffered) FiltersOffered() else FiltersWanted()

        // True unless the value is exactly "0", so a missing key also enables featured ads.
        filters.featured = "0" != parameters.get("show_featured_ads")
        filters.whereField = parameters.get("where") ?: ""
        filters.availableFrom = parameters.get("available_from")
        filters.keyword = parameters.get("keyword")
        filters.minAge = checkAge(parameters.get("min_age_req"))
        filters.maxAge = checkAge(parameters.get("max_age_req"))
        filters.gayShare = parameters.has("gayshare")
        filters.photoAdvertsOnly = parameters.has("photoadsonly")
        filters.sortedBy = ViewExtensions.searchItemByValue(SortedBy.values(), parameters.get("sort_by"), SortedBy.DEFAULT)
        filters.minTerm = ViewExtensions.searchItemByValue(Filters.MinTerm.values(), parameters.get("min_term"), Filters.MinTerm.NOT_SET)
        filters.maxTerm = ViewExtensions.searchItemByValue(Filters.MaxTerm.values(), parameters.get("max_term"), Filters.MaxTerm.NOT_SET)
        filters.daysOfWeekAvailable = ViewExtensions.searchItemByValue(Filters.DaysOfWeek.values(), parameters.get("days_of_wk_available"), Filters.DaysOfWeek.NOT_SET)
        filters.smoking = ViewExtensions.searchItemByValue(Filters.Smoking.values(), parameters.get("smoking"), Filters.Smoking.NOT_SET)
        filters.roomType = ViewExtensions.searchItemByValue(Filters.RoomTypes.values(), parameters.get("room_types"), Filters.RoomTypes.NOT_SET)
        filters.shareType = ViewExtensions.searchItemByValue(Filters.ShareType.values(), parameters.get("share_type"), Filters.ShareType.NOT_SET)
        filters.genderFilter = ViewExtensions.searchItemByValue(Filters.GenderFilter.values(), parameters.get("genderfilter"), Filters.GenderFilter.NOT_SET)

        // The field is only assigned when the key exists; a missing key leaves the object's own
        // value. Any present value other than "1" sets it to false.
        if (parameters.has("hide_unsuitable")) {
            filters.hideUnsuitable = "1" == parameters.get("hide_unsuitable")
        }

        // Only the exact value "pw" selects the weekly setters; anything else, including a missing
        // key, is treated as monthly.
        if ("pw" == parameters.get("per")) {
            filters.minWeeklyRent(priceCalculator, checkPrice(parameters.get("min_rent")))
            filters.maxWeeklyRent(priceCalculator, checkPrice(parameters.get("max_rent")))
        } else {
            filters.minMonthlyRent(checkPrice(parameters.get("min_rent")))
            filters.maxMonthlyRent(checkPrice(parameters.get("max_rent")))
        }

        if (filters is FiltersOffered) {
            // A non-numeric value becomes null rather than failing.
            filters.milesFromMax = parameters.get("miles_from_max")?.toIntOrNull()
            filters.maxCommuteTime = parameters.get("max_commute_time")

            // Each component that is missing or unparsable falls back to 0.0. The constructor
            // receives longitude before latitude.
            filters.coordinates = Coordinates(
                parameters.get("longitude")?.toDoubleOrNull() ?: 0.0,
                parameters.get("latitude")?.toDoubleOrNull() ?: 0.0,
                parameters.get("longitude_delta")?.toDoubleOrNull() ?: 0.0,
                parameters.get("latitude_delta")?.toDoubleOrNull() ?: 0.0
            )

            filters.showRooms = parameters.has("showme_rooms")
            filters.showStudios = parameters.has("showme_1beds")
            filters.showWholeProperty = parameters.has("showme_buddyup_properties")

            // No property type selected means all of them are shown.
            if (!filters.showRooms && !filters.showStudios && !filters.showWholeProperty) {
                filters.showRooms = true
                filters.showStudios = true
                filters.showWholeProperty = true
            }

            filters.parking = parameters.has("parking")
            filters.disabledAccess = parameters.has("disabled_access")
            filters.enSuite = parameters.has("ensuite")
            filters.pets = parameters.has("pets_req")
            filters.livingRoom = parameters.has("living_room")
            filters.billsInc(parameters.has("bills_inc"))
            filters.vegetarians = parameters.has("vegetarians")
            filters.shortLets = parameters.has("short_lets_considered")

            filters.locationType = ViewExtensions.searchItemByValue(FiltersOffered.LocationType.values(), parameters.get("location_type"), FiltersOffered.LocationType.NOT_SET)
            filters.noOfRooms = ViewExtensions.searchItemByValue(FiltersOffered.NoOfRooms.values(), parameters.get("no_of_rooms"), FiltersOffered.NoOfRooms.NOT_SET)
            filters.minFlatmates = ViewExtensions.searchItemByValue(FiltersOffered.MinFlatmates.values(), parameters.get("min_beds"), FiltersOffered.MinFlatmates.NOT_SET)
            // Unlike minFlatmates, this bound is applied through a method rather than a property
            // assignment.
            filters.maxFlatmates(ViewExtensions.searchItemByValue(FiltersOffered.MaxFlatmates.values(), parameters.get("max_beds"), FiltersOffered.MaxFlatmates.NOT_SET))
            filters.landlord = ViewExtensions.searchItemByValue(FiltersOffered.Landlord.values(), parameters.get("landlord"), FiltersOffered.Landlord.NOT_SET)
            filters.roomsFor = ViewExtensions.searchItemByValue(FiltersOffered.RoomsFor.values(), parameters.get("rooms_for"), FiltersOffered.RoomsFor.NOT_SET)
            filters.postedBy = ViewExtensions.searchItemByValue(FiltersOffered.PostedBy.values(), parameters.get("posted_by"), FiltersOffered.PostedBy.NOT_SET)
            filters.furnished = ViewExtensions.searchItemByValue(FiltersOffered.Furnished.values(), parameters.get("furnished"), FiltersOffered.Furnished.NOT_SET)
        } else if (filters is FiltersWanted) {
            filters.userId = parameters.get("user_id")
            filters.couples = ViewExtensions.searchItemByValue(FiltersWanted.Couples.values(), parameters.get("couples"), FiltersWanted.Couples.NOT_SET)
            filters.maxOtherAreas = ViewExtensions.searchItemByValue(FiltersWanted.MaxOtherAreas.values(), parameters.get("max_other_areas"), FiltersWanted.MaxOtherAreas.NOT_SET)
        }

        return filters
    }

    /**
     * Parses the text as a double, so "17.9" passes the range checks and is truncated to 17. If
     * AgeUtils reports 17 as under the minimum, 18 is returned instead. "150" gives 99, and "-3",
     * "0" or "abc" give null. A null input stays null.
     */
    fun checkAge(age: String?): Int? {
        return age?.let { ageAsString ->
            val ageAsInt = ageAsString.toDoubleOrNull()
            when {
                ageAsInt == null || ageAsInt <= 0 -> null
                ageAsInt > 99 -> 99
                else -> {
                    // Truncation happens before the minimum-age check, so the check sees the
                    // whole-number age.
                    if (AgeUtils.isUnderMinimumAge(ageAsInt.toInt())) {
                        18
                    } else {
                        ageAsInt.toInt()
                    }
                }
            }
        }
    }

    /**
     * Parses the text as a double, then caps or truncates it. "250.75" gives 250, "120000" gives
     * MAX_PRICE, and "0", "-5" or "abc" give null. A null input stays null.
     */
    fun checkPrice(price: String?): Int? {
        return price?.let { priceAsString ->
            val priceAsInt = priceAsString.toDoubleOrNull()
            when {
                priceAsInt == null || priceAsInt <= 0 -> null
                priceAsInt > MAX_PRICE -> MAX_PRICE
                else -> priceAsInt.toInt()
            }
        }
    }
}
