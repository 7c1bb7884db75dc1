/*
 * Translates a filter object into a request parameter map, writing the same keys from two
 * different filter models. adapt writes the keys common to all Filters, then branches on
 * FiltersOffered or FiltersWanted for the keys only that subtype has. toParameters fills
 * RequestParameters from a FilterSet. Set flags become a marker string such as "Y" or "1", unset
 * flags become null, and enum criteria contribute their value.
 */
package com.ralletix.model.business.filters

import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.Parameters
import kotlin.math.roundToInt

class FiltersToParametersAdapter {

    /**
     * The add calls run on the new Parameters through with. Because with is inline, the return of
     * this exits adapt itself with the built object.
     */
    fun adapt(filters: Filters): Parameters {
        with(Parameters()) {
            add("min_rent", filters.minRent)
            add("max_rent", filters.maxRent)
            add("min_age_req", filters.minAge)
            add("max_age_req", filters.maxAge)
            add("keyword", filters.keyword)
            // Unset flags pass null rather than a negative marker, and what add does with a null
            // value is decided by Parameters.
            add("show_featured_ads", if (filters.featured) "1" else null)
            add("gayshare", if (filters.gayShare) "Y" else null)
            add("photoadsonly", if (filters.photoAdvertsOnly) "Y" else null)
            add("sort_by", filters.sortedBy.value)
            add("per", filters.per())
            add("min_term", filters.minTerm.value)
            add("days_of_wk_available", filters.daysOfWeekAvailable.value)
            add("max_term", filters.maxTerm.value)
            add("smoking", filters.smoking.value)
            add("room_types", filters.roomType.value)
            add("share_type", filters.shareType.value)
            // Unlike the other flags, hide_unsuitable always carries an explicit "0" or "1".
            add("hide_unsuitable", if (!filters.hideUnsuitable) "0" else "1")
            // An empty availableFrom counts as absent here, so available_search is "Y" only when a
            // date string is present.
            add("available_search", if (!filters.availableFrom.isNullOrEmpty()) "Y" else null)
            add("available_from", filters.availableFrom)
            add("genderfilter", filters.genderFilter.value)
            add("search_id", filters.searchId)
            if (filters is FiltersOffered) {
                add("showme_rooms", if (filters.showRooms) "Y" else null)
                add("showme_1beds", if (filters.showStudios) "Y" else null)
                add("showme_buddyup_properties", if (filters.showWholeProperty) "Y" else null)
                add("parking", if (filters.parking) "Y" else null)
                add("disabled_access", if (filters.disabledAccess) "Y" else null)
                add("ensuite", if (filters.enSuite) "Y" else null)
                add("pets_req", if (filters.pets) "Y" else null)
                add("living_room", if (filters.livingRoom) "shared" else null)
                add("location_type", filters.locationType.value)
                // Bills use the BillsInc.YES value itself rather than a literal string.
                add("bills_inc", if (filters.billsInc()) FiltersOffered.BillsInc.YES.value else null)
                add("short_lets_considered", if (filters.shortLets) "Y" else null)
                add("max_commute_time", filters.maxCommuteTime)
                add("miles_from_max", filters.milesFromMax)
                add("no_of_rooms", filters.noOfRooms.value)
                add("landlord", filters.landlord.value)
                add("rooms_for", filters.roomsFor.value)
                add("posted_by", filters.postedBy.value)
                add("vegetarians", if (filters.vegetarians) "Y" else null)
                // The local val gives the when a single read. Any Furnished value other than YES
                // or NO sends null.
                val furnished = filters.furnished
                add(
                    "furnished", when (furnished) {
                        FiltersOffered.Furnished.YES -> "Y"
                        FiltersOffered.Furnished.NO -> "N"
                        else -> null
                    }
                )
                // Only offered filters can search by a coordinate box of centre plus deltas, and
                // otherwise they send the where text. Wanted filters always send where.
                when {
                    filters.useCoordinates -> {
                        val coordinates: Coordinates = filters.coordinates
                        add("latitude", coordinates.latitude)
                        add("latitude_delta", coordinates.latitudeDelta)
                        add("longitude", coordinates.longitude)
                        add("longitude_delta", coordinates.longitudeDelta)
                    }
                    else -> add("where", filters.where)
                }
                // NOT_SET and MORE_THAN_SIX are each treated as no limit, so the matching key is
                // left out.
                if (filters.minFlatmates != FiltersOffered.MinFlatmates.NOT_SET) {
                    add("min_beds", filters.minFlatmates.value)
                }
                if (filters.maxFlatmates() != FiltersOffered.MaxFlatmates.MORE_THAN_SIX) {
                    add("max_beds", filters.maxFlatmates().value)
                }
            } else {
                // Any Filters that is not FiltersOffered must be FiltersWanted, because this cast
                // throws otherwise. After it, the smart cast gives access to the wanted-only
                // fields.
                filters as FiltersWanted
                add("where", filters.where)
                add("user_id", filters.userId)
                add("couples", filters.couples.value)
                add("max_other_areas", filters.maxOtherAreas.value)
            }
            return this
        }
    }

    /** The request parameters of a search filter set, with the keys [adapt] sends. */
    fun toParameters(filters: unnamed.FilterSet): unnamed.RequestParameters {
        val parameters = unnamed.RequestParameters()
        // putInt takes the value first and the key second. A missing rent bound yields null
        // through ?.amount.
        parameters.putInt(filters.minRent?.amount, "min_rent")
        parameters.putInt(filters.maxRent?.amount, "max_rent")
        parameters.putInt(filters.minAge, "min_age_req")
        parameters.putInt(filters.maxAge, "max_age_req")
        parameters.putNonBlank("keyword", filters.keyword)
        // Flags set their marker only when true, and a false flag leaves the key unset.
        if (filters.showFeaturedAds) parameters["show_featured_ads"] = "1"
        if (filters.gayShare) parameters["gayshare"] = "Y"
        if (filters.photoAdsOnly) parameters["photoadsonly"] = "Y"
        parameters["sort_by"] = filters.sortOrder?.value
        parameters["min_term"] = filters.minTerm?.value
        parameters["max_term"] = filters.maxTerm?.value
        parameters["days_of_wk_available"] = filters.daysOfWeek?.value
        parameters["smoking"] = filters.smoking?.value
        parameters["room_types"] = filters.roomTypes?.value
        parameters["share_type"] = filters.shareType?.value
        parameters["hide_unsuitable"] = if (!filters.hideUnsuitable) "0" else "1"
        // The local copy lets the null check smart-cast. Unlike adapt, only null is tested, and
        // both availability keys are set together.
        val availableFrom = filters.availableFrom
        if (availableFrom != null) {
            parameters["available_search"] = "Y"
            parameters["available_from"] = availableFrom.toString()
        }
        parameters["genderfilter"] = filters.genderMix?.value
        parameters["search_id"] = filters.searchId
        // There is no coordinate path here, so where is always written.
        parameters["where"] = filters.where
        // The search radius of an offered search, in whole miles, as adapt sends it.
        if (filters is unnamed.FilterSet2) parameters.putInt(filters.milesFromMax?.roundToInt(), "miles_from_max")
        // page is written only when positive, so a page of 0 or below sends no page key. adapt
        // never sends page.
        if (filters.page > 0) parameters["page"] = filters.page.toString()
        return parameters
    }
}
