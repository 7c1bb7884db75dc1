/*
 * Holds one set of room-search filter values, each field tied to a JSON key through Gson's Expose
 * and SerializedName annotations. It extends Filters, overriding the shared filters and adding its
 * own flags, ranges and enum choices. Each enum carries its wire string in value, and NOT_SET
 * carries null to mean the filter is off. Two private fields are read and written only through
 * paired methods that translate values on the way in and out. count() builds on the base count by
 * adding one for every extra filter that is switched on.
 */
package com.ralletix.model.business.filters

import com.ralletix.model.business.Coordinates
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as Json
import com.ralletix.model.business.filters.ValueProvider

/**
 * Every constructor default is the "off" state: false, null or NOT_SET. The one exception is an
 * empty Coordinates, so a freshly built instance adds nothing in count() beyond what super.count
 * reports.
 */
data class FiltersOffered(
    @field:Expose @field:Json("where") override var whereField: String? = null,
    @field:Expose @field:Json("keyword") override var keyword: String? = null,
    @field:Expose @field:Json("show_featured_ads") override var featured: Boolean = true,
    @field:Expose @field:Json("sort_by") override var sortedBy: SortedBy = SortedBy.DEFAULT,
    @field:Expose @field:Json("gayshare") override var gayShare: Boolean = false,
    @field:Expose @field:Json("photoadsonly") override var photoAdvertsOnly: Boolean = false,
    @field:Expose @field:Json("hide_unsuitable") override var hideUnsuitableField: Boolean = true,
    @field:Expose @field:Json("available_from") override var availableFrom: String? = null,
    @field:Expose @field:Json("min_rent") override var minRent: Int? = null,
    @field:Expose @field:Json("max_rent") override var maxRent: Int? = null,
    @field:Expose @field:Json("min_age_req") override var minAge: Int? = null,
    @field:Expose @field:Json("max_age_req") override var maxAge: Int? = null,
    @field:Expose @field:Json("min_term") override var minTerm: Filters.MinTerm = Filters.MinTerm.NOT_SET,
    @field:Expose @field:Json("max_term") override var maxTerm: Filters.MaxTerm = Filters.MaxTerm.NOT_SET,
    @field:Expose @field:Json("days_of_wk_available") override var daysOfWeekAvailable: Filters.DaysOfWeek = Filters.DaysOfWeek.NOT_SET,
    @field:Expose @field:Json("smoking") override var smoking: Filters.Smoking = Filters.Smoking.NOT_SET,
    @field:Expose @field:Json("room_types") override var roomType: Filters.RoomTypes = Filters.RoomTypes.NOT_SET,
    @field:Expose @field:Json("share_type") override var shareType: Filters.ShareType = Filters.ShareType.NOT_SET,
    @field:Expose @field:Json("genderfilter") override var genderFilter: Filters.GenderFilter = Filters.GenderFilter.NOT_SET,

    @field:Expose @field:Json("showme_rooms") var showRooms: Boolean = false,
    @field:Expose @field:Json("showme_1beds") var showStudios: Boolean = false,
    @field:Expose @field:Json("showme_buddyup_properties") var showWholeProperty: Boolean = false,
    @field:Expose @field:Json("parking") var parking: Boolean = false,
    @field:Expose @field:Json("disabled_access") var disabledAccess: Boolean = false,
    @field:Expose @field:Json("ensuite") var enSuite: Boolean = false,
    @field:Expose @field:Json("pets_req") var pets: Boolean = false,
    @field:Expose @field:Json("living_room") var livingRoom: Boolean = false,
    @field:Expose @field:Json("vegetarians") var vegetarians: Boolean = false,
    @field:Expose @field:Json("short_lets_considered") var shortLets: Boolean = false,
    @field:Expose @field:Json("miles_from_max") var milesFromMax: Int? = null,
    @field:Expose @field:Json("max_commute_time") var maxCommuteTime: String? = null,

    @field:Expose @field:Json("location_type") var locationType: LocationType = LocationType.NOT_SET,
    @field:Expose @field:Json("bills_inc") private var billsInc: BillsInc = BillsInc.NOT_SET,
    @field:Expose @field:Json("no_of_rooms") var noOfRooms: NoOfRooms = NoOfRooms.NOT_SET,
    @field:Expose @field:Json("min_beds") var minFlatmates: MinFlatmates = MinFlatmates.NOT_SET,
    @field:Expose @field:Json("max_beds") private var maxFlatmates: MaxFlatmates = MaxFlatmates.NOT_SET,
    @field:Expose @field:Json("landlord") var landlord: Landlord = Landlord.NOT_SET,
    @field:Expose @field:Json("rooms_for") var roomsFor: RoomsFor = RoomsFor.NOT_SET,
    @field:Expose @field:Json("posted_by") var postedBy: PostedBy = PostedBy.NOT_SET,
    @field:Expose @field:Json("furnished") var furnished: Furnished = Furnished.NOT_SET,

    @field:Expose @field:Json("coordinates") var coordinates: Coordinates = Coordinates()
) : Filters() {

    // A data-class copy would reuse the same coordinates reference. Storing coordinates.copy()
    // gives the duplicate its own object, so edits to one filter set's coordinates do not show up
    // in the other.
    override fun duplicate() = copy(
        coordinates = coordinates.copy()
    )

    // When set through the paired setter, the stored value is never MORE_THAN_SIX.
    fun maxFlatmates(): MaxFlatmates {
        return maxFlatmates
    }

    // Choosing "6+" means no upper limit, so it is stored as NOT_SET. For example, passing
    // MORE_THAN_SIX leaves maxFlatmates() returning NOT_SET, and count() does not add one for it.
    fun maxFlatmates(maxBeds: MaxFlatmates) {
        this.maxFlatmates = if (MaxFlatmates.MORE_THAN_SIX == maxBeds) MaxFlatmates.NOT_SET else maxBeds
    }

    // Only YES reads as true. SOME, NO and NOT_SET all read as false.
    fun billsInc(): Boolean {
        return billsInc == BillsInc.YES
    }

    // False stores NOT_SET rather than NO, so clearing the box removes the filter entirely and
    // count() stops counting it.
    fun billsInc(billsInc: Boolean) {
        this.billsInc = if (billsInc) BillsInc.YES else BillsInc.NOT_SET
    }

    // includeDefaults goes only to the base count, and the checks below ignore it. For example,
    // with a base of 2, showRooms and parking true, and milesFromMax 0, the result is 4. Neither
    // locationType nor coordinates is counted.
    override fun count(includeDefaults: Boolean): Int {
        val baseCount = super.count(includeDefaults)

        var result = baseCount
        if (showRooms) ++result
        if (showStudios) ++result
        if (showWholeProperty) ++result
        if (parking) ++result
        if (disabledAccess) ++result
        if (enSuite) ++result
        if (pets) ++result
        if (livingRoom) ++result
        if (vegetarians) ++result
        if (shortLets) ++result
        // A distance of 0 is treated as unset, the same as null.
        if (milesFromMax != null && milesFromMax != 0) ++result
        // Both null and an empty string count as no commute limit.
        if (!maxCommuteTime.isNullOrEmpty()) ++result
        if (billsInc != BillsInc.NOT_SET) ++result
        if (noOfRooms != NoOfRooms.NOT_SET) ++result
        if (minFlatmates != MinFlatmates.NOT_SET) ++result
        if (maxFlatmates != MaxFlatmates.NOT_SET) ++result
        if (landlord != Landlord.NOT_SET) ++result
        if (roomsFor != RoomsFor.NOT_SET) ++result
        if (postedBy != PostedBy.NOT_SET) ++result
        if (furnished != Furnished.NOT_SET) ++result

        return result
    }


    // value is the string sent under location_type, and NOT_SET sends null.
    enum class LocationType(override val value: String?) : ValueProvider {
        NOT_SET(null),
        ZONE("zone"),
        COMMUTER("commuter"),
        TUBE("tube"),
        AREA("area"),
        POST_TOWN("posttown")
    }
    // The boolean setter only ever writes YES or NOT_SET. SOME and NO arrive only through the
    // constructor or deserialization.
    enum class BillsInc(override val value: String?) : ValueProvider {
        NOT_SET(null),
        SOME("Some"),
        YES("Yes"),
        NO("No")
    }
    // Each value is the minimum number of rooms, written as a string.
    enum class NoOfRooms(override val value: String?) : ValueProvider {
        NOT_SET(null),
        MIN_TWO("2"),
        MIN_THREE("3")
    }
    enum class MinFlatmates(override val value: String?) : ValueProvider {
        NOT_SET(null),
        TWO("2"),
        THREE("3"),
        FOUR("4"),
        FIVE("5"),
        SIX("6")
    }

    // MORE_THAN_SIX is listed as a choice, but the setter turns it into NOT_SET, so it is never
    // stored that way.
    @Suppress("EnumEntryName")
    enum class MaxFlatmates(override val value: String?) : ValueProvider {
        NOT_SET(null),
        TWO("2"),
        THREE("3"),
        FOUR("4"),
        FIVE("5"),
        SIX("6"),
        MORE_THAN_SIX("6+")
    }
    enum class Landlord(override val value: String?) : ValueProvider {
        NOT_SET(null),
        LIVE_IN("live_in"),
        LIVE_OUT("live_out")
    }

    // Serialized under rooms_for as lowercase words.
    enum class RoomsFor(override val value: String?) : ValueProvider {
        NOT_SET(null),
        MALES("males"),
        FEMALES("females"),
        COUPLES("couples")

    }

    // Serialized as the single letters Y or N, unlike the Yes and No strings that BillsInc uses.
    enum class Furnished(override val value: String?) : ValueProvider {
        NOT_SET(null),
        YES("Y"),
        NO("N")
    }

    // Serialized under posted_by. NOT_SET means listings from both kinds of poster.
    enum class PostedBy(override val value: String?) : ValueProvider {
        NOT_SET(null),
        AGENTS("agents"),
        PRIVATE_LANDLORDS("private_landlords")
    }
}
