/*
 * Turns a search filter set into query parameters for a listing search. Common filters are written
 * first, then the filter's concrete type decides the rest. Room searches add property, amenity,
 * location and bed-count keys, while any other filter set is cast to the basic filter type and
 * adds user, couples and area keys. Boolean filters are written as a flag string or null, and
 * enum-like filters contribute their value field.
 */
package unnamed

class SearchParamsMapper constructor(
    @JvmField val dateUtils: DateUtils
){
    /**
     * A filter set that is neither a room nor a basic filter set fails with ClassCastException at
     * the cast in the else branch.
     */
    fun buildQueryParams(
        filters: FilterSet
    ): QueryParams {
        val params = QueryParams()
        // The key comes second in putInt but first in putNonBlank and putDouble.
        params.putInt(filters.minRent()?.amount, "min_rent")
        params.putInt(filters.maxRent()?.amount, "max_rent")
        val minRent = filters.minRent()
        val maxRent = filters.maxRent()
        // One period covers both bounds, taken from the minimum rent when it is set and from the
        // maximum otherwise: a weekly minimum with a monthly maximum sends pw.
        val rent = minRent ?: maxRent
        params.putNonBlank(
            "per",
            when (rent?.period) {
                is MonthlyUnit -> "pcm"
                is RentPerWeek -> "pw"
                // With no rent bound at all, per is passed as null.
                null -> null
                else -> throw NoWhenBranchMatchedException()
            }
        )
        params.putInt(filters.minAge(), "min_age_req")
        params.putInt(filters.maxAge(), "max_age_req")
        params.putNonBlank("keyword", filters.keyword())
        params.putNonBlank(
            "show_featured_ads",
            if (filters.showFeaturedAds()) "1" else null
        )
        params.putNonBlank(
            "gayshare",
            if (filters.gayShare()) "Y" else null
        )
        params.putNonBlank(
            "photoadsonly",
            if (filters.photoAdsOnly()) "Y" else null
        )
        params.putNonBlank("sort_by", filters.sortBy().value)
        params.putNonBlank("min_term", filters.minTerm().value)
        params.putNonBlank("days_of_wk_available", filters.daysAvailable().value)
        params.putNonBlank("max_term", filters.maxTerm().value)
        params.putNonBlank("smoking", filters.smoking().value)
        params.putNonBlank("room_types", filters.roomTypes().value)
        params.putNonBlank("share_type", filters.shareType().value)
        // Always sent, as 1 when unsuitable ads are hidden and 0 otherwise, unlike the flags
        // above, which pass null when off.
        params.putNonBlank(
            "hide_unsuitable",
            if (!filters.hideUnsuitable()) "0" else "1"
        )
        // The flag and the ISO date both come from availableFrom, so they are present or absent
        // together.
        params.putNonBlank(
            "available_search",
            if (filters.availableFrom() != null) "Y" else null
        )
        val date = filters.availableFrom()
        params.putNonBlank(
            "available_from",
            if (date != null) DateUtils.formatIsoDate(date) else null
        )
        params.putNonBlank("genderfilter", filters.genderFilter().value)
        params.putNonBlank("search_id", filters.searchId)
        // The smart cast lets the room-only getters below be called directly on filters.
        if (filters is RoomSearchFilters) {
            params.putNonBlank(
                "showme_rooms",
                if (filters.showMeRooms()) "Y" else null
            )
            params.putNonBlank(
                "showme_1beds",
                if (filters.showMe1Beds()) "Y" else null
            )
            params.putNonBlank(
                "showme_buddyup_properties",
                if (filters.showMeBuddyUpProperties()) "Y" else null
            )
            params.putNonBlank(
                "parking",
                if (filters.parkingRequired()) "Y" else null
            )
            params.putNonBlank(
                "disabled_access",
                if (filters.disabledAccess()) "Y" else null
            )
            params.putNonBlank(
                "ensuite",
                if (filters.ensuite()) "Y" else null
            )
            params.putNonBlank(
                "pets_req",
                if (filters.petsRequired()) "Y" else null
            )
            params.putNonBlank(
                "living_room",
                if (filters.sharedLivingRoom()) "shared" else null
            )
            params.putNonBlank(
                "location_type",
                filters.locationType().value
            )
            // Bills use Yes rather than the Y used by the other flags.
            val billsInc: String?
            if (filters.billsIncluded()) {
                val billsState = RoomSearchFilters.BillsState.NOT_SET
                billsInc = "Yes"
            } else {
                billsInc = null
            }
            params.putNonBlank(
                "bills_inc",
                billsInc
            )
            params.putNonBlank(
                "short_lets_considered",
                if (filters.shortLetsConsidered())
                    "Y"
                else
                    null
            )
            params.putNonBlank(
                "max_commute_time",
                filters.maxCommuteTime()
            )
            params.putDouble(
                "miles_from_max",
                filters.milesFromMax()
            )
            params.putNonBlank(
                "no_of_rooms",
                filters.noOfRooms().value
            )
            params.putNonBlank(
                "landlord",
                filters.landlord().value
            )
            params.putNonBlank(
                "rooms_for",
                filters.roomsFor().value
            )
            params.putNonBlank(
                "posted_by",
                filters.postedBy().value
            )
            params.putNonBlank(
                "vegetarians",
                if (filters.vegetarians()) "Y" else null
            )
            // Ordinal 1 sends Y, ordinal 2 sends N, and any other ordinal, such as 0, sends null,
            // so reordering the enum changes what is sent.
            val ordinal = filters.furnished().ordinal
            params.putNonBlank(
                "furnished",
                if (ordinal != 1) {
                    if (ordinal != 2) null else "N"
                } else "Y"
            )
            // Map bounds replace the text location: either the four coordinate values or where is
            // written, never both.
            if (filters.useMapBounds) {
                val coordinates = filters.coordinates()
                params.putDouble(
                    "latitude",
                    coordinates.latitude()
                )
                params.putDouble(
                    "latitude_delta",
                    coordinates.latitudeDelta()
                )
                params.putDouble(
                    "longitude",
                    coordinates.longitude()
                )
                params.putDouble(
                    "longitude_delta",
                    coordinates.longitudeDelta()
                )
            } else {
                params.putNonBlank("where", filters.searchLocation())
            }
            // A NOT_SET minimum is left out entirely rather than sent as a value.
            if (filters.minBeds() != RoomSearchFilters.MinBeds.NOT_SET) {
                params.putNonBlank(
                    "min_beds",
                    filters.minBeds().value
                )
            }
            // A MORE_THAN_SIX maximum is left out, so only smaller caps reach the request.
            if (filters.maxBeds() != RoomSearchFilters.MaxBeds.MORE_THAN_SIX) {
                params.putNonBlank(
                    "max_beds",
                    filters.maxBeds().value
                )
            }
        } else {
            // Basic searches always pass the text location, whatever the map-bounds setting.
            val basicFilters = filters as BasicSearchFilters
            params.putNonBlank("where", filters.searchLocation())
            params.putNonBlank(
                "user_id",
                basicFilters.userId()
            )
            params.putNonBlank(
                "couples",
                basicFilters.couples().value
            )
            params.putNonBlank(
                "max_other_areas",
                basicFilters.maxOtherAreas().value
            )
        }
        return params
    }
}
