/*
 * Builds a search filter set from request parameters. buildFilter picks a room-style FilterSet2 or
 * a SearchFilters according to isRoom, fills the fields both share, then fills the fields that
 * only the chosen type has. Text values become dates, clamped ages and rents, enum choices or
 * flags. A missing or unreadable value falls back to null, zero or the default handed to
 * findByValue. The companion's parseAge and parseRent do the numeric clamping and can also be
 * called statically from Java.
 */
package unnamed

import com.ralletix.model.business.filters.FiltersOffered
import com.ralletix.model.business.filters.FiltersWanted

import com.ralletix.model.business.filters.Filters.GenderFilter as GenderMix
import com.ralletix.model.business.filters.Filters.ShareType as GenderPreference
import com.ralletix.model.business.filters.Filters.DaysOfWeek
import com.ralletix.model.business.filters.Filters.MaxTerm
import com.ralletix.model.business.filters.Filters.MinTerm
import com.ralletix.model.business.filters.Filters.RoomTypes as RoomType
import com.ralletix.model.business.filters.Filters.Smoking
import com.ralletix.model.business.filters.SortedBy as SortOrder

import com.ralletix.model.business.Coordinates
import unnamed.PricePerUnit as BillingPeriod
import unnamed.PricePerUnit.RentPerWeek as PerWeek
import unnamed.PricePerUnit.MonthlyUnit as PerMonth

class SearchFilterFactory(private val dateUtils: DateUtils) {


    /**
     * Flags come from contains alone, so for those keys the value string is never read.
     */
    fun buildFilter(parameters: RequestParameters, isRoom: Boolean): FilterSet {
        val filterSet: FilterSet = if (isRoom) FilterSet2() else SearchFilters()
        // Featured ads show by default: only the exact value "0" turns them off, and a missing key
        // keeps them on.
        filterSet.showFeaturedAds = "0" != parameters["show_featured_ads"]
        val where = parameters["where"] ?: ""
        filterSet.where = where
        val availableFromStr = parameters["available_from"]
        // A missing date stays null; any other text gives whatever tryParseDate returns for it.
        filterSet.availableFrom =
            if (availableFromStr == null) null else dateUtils.tryParseDate(availableFromStr)
        filterSet.keyword= parameters["keyword"]
        filterSet.minAge = parseAge(parameters["min_age_req"])
        filterSet.maxAge = parseAge(parameters["max_age_req"])
        filterSet.gayShare = parameters.contains("gayshare")
        filterSet.photoAdsOnly = parameters.contains("photoadsonly")
        // Each enum filter is looked up by its parameter's text, with a default passed alongside:
        // DEFAULT here and NOT_SET for the rest.
        filterSet.sortOrder = SortOrder.values().findByValue(parameters["sort_by"], SortOrder.DEFAULT)
        filterSet.minTerm = MinTerm.values().findByValue(parameters["min_term"], MinTerm.NOT_SET)
        filterSet.maxTerm = MaxTerm.values().findByValue(parameters["max_term"], MaxTerm.NOT_SET)
        filterSet.daysOfWeek = DaysOfWeek.values().findByValue(parameters["days_of_wk_available"], DaysOfWeek.NOT_SET)
        filterSet.smoking = Smoking.values().findByValue(parameters["smoking"], Smoking.NOT_SET)
        filterSet.roomTypes = RoomType.values().findByValue(parameters["room_types"], RoomType.NOT_SET)
        filterSet.shareType = GenderPreference.values().findByValue(parameters["share_type"], GenderPreference.NOT_SET)
        filterSet.genderMix = GenderMix.values().findByValue(parameters["genderfilter"], GenderMix.NOT_SET)
        // This is set only when the key is present, so otherwise the filter set keeps its own
        // value; "1" means true and any other text means false.
        if (parameters.contains("hide_unsuitable")) {
            filterSet.hideUnsuitable = "1" == parameters["hide_unsuitable"]
        }
        // Only "pw" selects weekly rent, and any other value or none means monthly; both rent
        // bounds use this period.
        val billingPeriod: BillingPeriod = if ("pw".equals(parameters["per"])) PerWeek else PerMonth
        // A bad or non-positive rent leaves the bound null rather than zero.
        filterSet.minRent = parseRent(parameters["min_rent"])?.let { PriceInfo(it.toInt(), billingPeriod) }
        filterSet.maxRent = parseRent(parameters["max_rent"])?.let { PriceInfo(it.toInt(), billingPeriod) }
        if (filterSet is FilterSet2) {
            // Negative distances clamp to 0.0, so "-3" gives 0.0, while "abc" or a missing key
            // gives null.
            var f = parameters["miles_from_max"]?.let { str ->
                str.toDoubleOrNull()?.let { f ->
                    if (f < 0.0) 0.0 else f
                }
            }
            filterSet.milesFromMax = f
            filterSet.maxCommuteTime = parameters["max_commute_time"]
            // Each missing or unreadable coordinate becomes 0.0, not null.
            val latitude = parameters["latitude"]?.let { it.toDoubleOrNull() } ?: 0.0
            val latitudeDelta = parameters["latitude_delta"]?.let { it.toDoubleOrNull() } ?: 0.0
            val longitude = parameters["longitude"]?.let { it.toDoubleOrNull() } ?: 0.0
            val longitudeDelta = parameters["longitude_delta"]?.let { it.toDoubleOrNull() } ?: 0.0
            // Coordinates takes longitude before latitude and the longitude delta before the
            // latitude delta, which is the reverse of the order they are read above.
            filterSet.coordinates = Coordinates(longitude, latitude, longitudeDelta, latitudeDelta)
            filterSet.showRooms = parameters.contains("showme_rooms")
            filterSet.showStudios = parameters.contains("showme_1beds")
            filterSet.showWholeProperty = parameters.contains("showme_buddyup_properties")
            // Choosing none of the three property kinds counts as choosing all of them.
            if (!filterSet.showRooms && !filterSet.showStudios && !filterSet.showWholeProperty) {
                filterSet.showRooms = true
                filterSet.showStudios = true
                filterSet.showWholeProperty = true
            }
            filterSet.parking = parameters.contains("parking")
            filterSet.disabledAccess = parameters.contains("disabled_access")
            filterSet.enSuite = parameters.contains("ensuite")
            filterSet.pets = parameters.contains("pets_req")
            filterSet.livingRoom = parameters.contains("living_room")
            filterSet.billsInc = parameters.contains("bills_inc")
            filterSet.vegetarians = parameters.contains("vegetarians")
            filterSet.shortLets = parameters.contains("short_lets_considered")
            filterSet.locationType = FiltersOffered.LocationType.values()
                .findByValue(parameters["location_type"], FiltersOffered.LocationType.NOT_SET)
            filterSet.noOfRooms = FiltersOffered.NoOfRooms.values()
                .findByValue(parameters["no_of_rooms"], FiltersOffered.NoOfRooms.NOT_SET)
            filterSet.minFlatmates = FiltersOffered.MinFlatmates.values()
                .findByValue(parameters["min_beds"], FiltersOffered.MinFlatmates.NOT_SET)
            filterSet.maxFlatmates = FiltersOffered.MaxFlatmates.values()
                .findByValue(parameters["max_beds"], FiltersOffered.MaxFlatmates.NOT_SET)
            filterSet.landlord = FiltersOffered.Landlord.values()
                .findByValue(parameters["landlord"], FiltersOffered.Landlord.NOT_SET)
            filterSet.roomsFor = FiltersOffered.RoomsFor.values()
                .findByValue(parameters["rooms_for"], FiltersOffered.RoomsFor.NOT_SET)
            filterSet.postedBy = FiltersOffered.PostedBy.values()
                .findByValue(parameters["posted_by"], FiltersOffered.PostedBy.NOT_SET)
            filterSet.furnished = FiltersOffered.Furnished.values()
                .findByValue(parameters["furnished"], FiltersOffered.Furnished.NOT_SET)
        } else if (filterSet is SearchFilters) {

            filterSet.userId = parameters["user_id"]
            filterSet.couples = FiltersWanted.Couples.values()
                .findByValue(parameters["couples"], FiltersWanted.Couples.NOT_SET)
            filterSet.maxOtherAreas = FiltersWanted.MaxOtherAreas.values()
                .findByValue(parameters["max_other_areas"], FiltersWanted.MaxOtherAreas.NOT_SET)
        }
        return filterSet
    }

    companion object {
        @JvmStatic
        fun parseAge(ageToParse: String?): Int? {
            if (ageToParse == null) return null
            val ageStr = ageToParse.replace(",", "")
            val age = ageStr?.let { it.toDoubleOrNull() }
            if (age == null || age <= 0) return null
            // The upper check runs on the Double, so 99.5 returns 99 before truncation.
            if (age > 99) return 99
            if (age.toInt() < 18) return 18
            return age.toInt()
        }

        @JvmStatic
        fun parseRent(rentToParse: String?): Int? {
            if (rentToParse == null) return null
            val rentStr = rentToParse.replace(",", "")
            val rent = rentStr?.let { it.toDoubleOrNull() }
            if (rent == null || rent <= 0) return null
            if (rent > 99999) return 99999
            return rent.toInt()
        }
    }
}
