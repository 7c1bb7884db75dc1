/*
 * Holds the filters of an offered-rooms search in one mutable data class. The accessors that the
 * FilterSet base declares are backed by private constructor properties, while filters only offered
 * searches have are plain public properties. Changing the sort order raises the base's resetPaging
 * flag, and toBuilder returns a copy that callers can change without touching this one.
 * FilterSectionBase reads and rewrites this object, swapping reversed age or rent ranges.
 */
package unnamed

import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.FiltersOffered
import com.ralletix.model.business.filters.SortedBy
import java.time.LocalDate

/**
 * Filters of a search for rooms offered. Every flag starts off and every option NOT_SET, except
 * featured adverts shown and unsuitable adverts hidden.
 */
data class FilterSet2(
    private var whereValue: String? = null,
    private var keywordValue: String? = null,
    private var availableFromValue: LocalDate? = null,
    private var minAgeValue: Int? = null,
    private var maxAgeValue: Int? = null,
    private var minRentValue: PriceInfo? = null,
    private var maxRentValue: PriceInfo? = null,
    private var showFeaturedAdsValue: Boolean = true,
    private var gayShareValue: Boolean = false,
    private var photoAdsOnlyValue: Boolean = false,
    private var hideUnsuitableValue: Boolean = true,
    private var sortOrderValue: SortedBy = SortedBy.DEFAULT,
    private var minTermValue: Filters.MinTerm = Filters.MinTerm.NOT_SET,
    private var maxTermValue: Filters.MaxTerm = Filters.MaxTerm.NOT_SET,
    private var daysOfWeekValue: Filters.DaysOfWeek = Filters.DaysOfWeek.NOT_SET,
    private var smokingValue: Filters.Smoking = Filters.Smoking.NOT_SET,
    private var roomTypesValue: Filters.RoomTypes = Filters.RoomTypes.NOT_SET,
    private var shareTypeValue: Filters.ShareType = Filters.ShareType.NOT_SET,
    private var genderMixValue: Filters.GenderFilter = Filters.GenderFilter.NOT_SET,
    var showRooms: Boolean = false,
    var showStudios: Boolean = false,
    var showWholeProperty: Boolean = false,
    var parking: Boolean = false,
    var disabledAccess: Boolean = false,
    var enSuite: Boolean = false,
    var pets: Boolean = false,
    var livingRoom: Boolean = false,
    var vegetarians: Boolean = false,
    var shortLets: Boolean = false,
    var billsInc: Boolean = false,
    var milesFromMax: Double? = null,
    var maxCommuteTime: String? = null,
    var coordinates: Coordinates = Coordinates(),
    var locationType: FiltersOffered.LocationType = FiltersOffered.LocationType.NOT_SET,
    var noOfRooms: FiltersOffered.NoOfRooms = FiltersOffered.NoOfRooms.NOT_SET,
    var minFlatmates: FiltersOffered.MinFlatmates = FiltersOffered.MinFlatmates.NOT_SET,
    var maxFlatmates: FiltersOffered.MaxFlatmates = FiltersOffered.MaxFlatmates.NOT_SET,
    var landlord: FiltersOffered.Landlord = FiltersOffered.Landlord.NOT_SET,
    var roomsFor: FiltersOffered.RoomsFor = FiltersOffered.RoomsFor.NOT_SET,
    var postedBy: FiltersOffered.PostedBy = FiltersOffered.PostedBy.NOT_SET,
    var furnished: FiltersOffered.Furnished = FiltersOffered.Furnished.NOT_SET,
) : FilterSet() {
    // Each override pair only reads or writes its private backing property; because these are
    // constructor properties, they still take part in the data class's equals, hashCode and copy,
    // so two sets with the same values compare equal.
    override fun getWhere(): String? = whereValue
    override fun setWhere(value: String?) { whereValue = value }
    override fun getKeyword(): String? = keywordValue
    override fun setKeyword(value: String?) { keywordValue = value }
    override fun getAvailableFrom(): LocalDate? = availableFromValue
    override fun setAvailableFrom(value: LocalDate?) { availableFromValue = value }
    // Nothing here keeps minimum and maximum age in order; FilterSectionBase.normalizeFilters
    // swaps them afterwards, so min 40 and max 25 become min 25 and max 40, and a range with a
    // null end is left as it is.
    override fun getMinAge(): Int? = minAgeValue
    override fun setMinAge(value: Int?) { minAgeValue = value }
    override fun getMaxAge(): Int? = maxAgeValue
    override fun setMaxAge(value: Int?) { maxAgeValue = value }
    // Rent bounds are put in order later by FilterSectionBase.onFiltersApplied, which compares the
    // two amounts and swaps the whole PriceInfo objects.
    override fun getMinRent(): PriceInfo? = minRentValue
    override fun setMinRent(value: PriceInfo?) { minRentValue = value }
    override fun getMaxRent(): PriceInfo? = maxRentValue
    override fun setMaxRent(value: PriceInfo?) { maxRentValue = value }
    override fun getShowFeaturedAds(): Boolean = showFeaturedAdsValue
    override fun setShowFeaturedAds(value: Boolean) { showFeaturedAdsValue = value }
    override fun getGayShare(): Boolean = gayShareValue
    override fun setGayShare(value: Boolean) { gayShareValue = value }
    override fun getPhotoAdsOnly(): Boolean = photoAdsOnlyValue
    override fun setPhotoAdsOnly(value: Boolean) { photoAdsOnlyValue = value }
    override fun getHideUnsuitable(): Boolean = hideUnsuitableValue
    override fun setHideUnsuitable(value: Boolean) { hideUnsuitableValue = value }
    override fun getSortOrder(): SortedBy = sortOrderValue
    /** A new order lists the results again from the first page. */
    override fun setSortOrder(value: SortedBy) {
        // Setting the same order leaves resetPaging as it was, and this setter never clears the
        // flag; DEFAULT to DEFAULT does nothing, while DEFAULT to any different value sets it.
        if (value != sortOrderValue) resetPaging = true
        sortOrderValue = value
    }
    override fun getMinTerm(): Filters.MinTerm = minTermValue
    override fun setMinTerm(value: Filters.MinTerm) { minTermValue = value }
    override fun getMaxTerm(): Filters.MaxTerm = maxTermValue
    override fun setMaxTerm(value: Filters.MaxTerm) { maxTermValue = value }
    override fun getDaysOfWeek(): Filters.DaysOfWeek = daysOfWeekValue
    override fun setDaysOfWeek(value: Filters.DaysOfWeek) { daysOfWeekValue = value }
    override fun getSmoking(): Filters.Smoking = smokingValue
    override fun setSmoking(value: Filters.Smoking) { smokingValue = value }
    override fun getRoomTypes(): Filters.RoomTypes = roomTypesValue
    override fun setRoomTypes(value: Filters.RoomTypes) { roomTypesValue = value }
    override fun getShareType(): Filters.ShareType = shareTypeValue
    override fun setShareType(value: Filters.ShareType) { shareTypeValue = value }
    override fun getGenderMix(): Filters.GenderFilter = genderMixValue
    override fun setGenderMix(value: Filters.GenderFilter) { genderMixValue = value }

    // The data-class copy is shallow, so coordinates is copied as well and the result holds its
    // own Coordinates. Other objects, such as the rent PriceInfo values, stay shared. resetPaging
    // is kept by the base rather than the constructor, so the copy starts with the base's initial
    // value.
    override fun toBuilder(): FilterSet = copy(coordinates = coordinates.copy())

    /** Centres the search on [location]. */
    fun setLocation(location: Coordinates) {
        // Stores the given object itself, not a copy of it.
        coordinates = location
    }

    /** The search radius, in miles. */
    val radius: Double? get() = milesFromMax

    /** The place searched around. */
    val location: String? get() = getWhere()
}
