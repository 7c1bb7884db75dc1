/*
 * Builds and reads back a property-type filter screen. loadFilters turns a FilterSet2 into an
 * ordered list of dividers, headers, check boxes and two radio groups, and applyFilters writes the
 * choices held in that same list back into a FilterSet2. Both methods share the items list and the
 * room and furnishing group lists, so applyFilters reads whatever rows the most recent loadFilters
 * built. The amenity header and the shared living room and disabled access rows appear only when
 * featureManager reports amenities enabled; otherwise only the parking row is shown in that
 * section.
 */
package unnamed

import com.ralletix.model.business.filters.FiltersOffered

import android.app.Application

import com.ralletix.spareroomuk.R
import unnamed.SelectionStyle.CHECK_BOX
import unnamed.SelectionStyle.RADIO_BUTTON

class SearchFiltersViewModel(
        application: Application,
        private val featureManager: FeatureManager
) : FilterBase<FilterSet2>(application) {

    /**
     * Flat, ordered row list returned by getItems; each load assigns a new list rather than
     * clearing this one, so a list handed out earlier keeps the old rows.
     */
    private var items = ArrayList<FilterItemParams>()

    /**
     * Holds the same row objects that are added to items, so a change to a row's checked flag
     * shows in both lists.
     */
    private var roomItems: ArrayList<CompoundButtonParams> = arrayListOf()
    private var furnishingItems: ArrayList<CompoundButtonParams> = arrayListOf()
    /**
     * Maps each group name to its rows so the loop at the end of loadFilters can set checked per
     * group; it is filled only after all rows are built.
     */
    private var groupItems = mutableMapOf<String, ArrayList<CompoundButtonParams>>()

    override val titleRes: Int get() = R.string.propertyType

    /**
     * Returns the live list, so callers see in-place checked changes but not the new list made by
     * a later load.
     */
    override fun getItems(): List<FilterItemParams> = items

    /**
     * Every list is reset first, so a repeated load starts over instead of appending to the
     * previous rows.
     */
    override fun loadFilters(filters: FilterSet2) {
        roomItems = arrayListOf()
        furnishingItems = arrayListOf()
        groupItems = mutableMapOf()
        items = arrayListOf()

        items.add(FilterItemParams.divider())

        items.add(CompoundButtonParams(
                "rooms",
                CHECK_BOX,
                ColorTheme.ORANGE,
                title = getString(R.string.rooms),
                iconRes = R.drawable.ic_room,
                enabled = true,
                checked = filters.showRooms))

        items.add(CompoundButtonParams(
                "studios",
                CHECK_BOX,
                ColorTheme.ORANGE,
                title = getString(R.string.studios1bedFlats),
                iconRes = R.drawable.ic_studio_apartment,
                enabled = true,
                checked = filters.showStudios))

        items.add(CompoundButtonParams(
                "whole_property",
                CHECK_BOX,
                ColorTheme.ORANGE,
                title = getString(R.string.wholeProperties),
                iconRes = R.drawable.ic_whole_property,
                enabled = true,
                checked = filters.showWholeProperty))

        items.add(FilterItemParams.divider())

        items.add(HeaderItem(
                tag = "number_of_bedrooms_title",
                title = getString(R.string.numberOfBedrooms)))

        // The bedroom default starts selected; the group loop below recomputes checked from the
        // filters.
        items.add(CompoundButtonParams(
                "one_bedroom",
                RADIO_BUTTON,
                ColorTheme.GRAY,
                title = getString(R.string.oneOrMoreBedrooms),
                value = FiltersOffered.NoOfRooms.NOT_SET.toString(),
                iconRes = R.drawable.ic_one_room,
                enabled = false,
                checked = true,
                isDefault = true,
                group = "room_group")
                .also { roomItems.add(it) })

        // Radio values hold the enum's toString text, which applyFilters later hands to valueOf to
        // get the enum back.
        items.add(CompoundButtonParams(
                "two_bedrooms",
                RADIO_BUTTON,
                ColorTheme.ORANGE,
                title = getString(R.string.twoOrMoreBedrooms),
                value = FiltersOffered.NoOfRooms.MIN_TWO.toString(),
                iconRes = R.drawable.ic_two_rooms,
                enabled = true,
                checked = false,
                group = "room_group")
                .also { roomItems.add(it) })

        items.add(CompoundButtonParams(
                "three_bedrooms",
                RADIO_BUTTON,
                ColorTheme.ORANGE,
                title = getString(R.string.threeOrMoreBedrooms),
                value = FiltersOffered.NoOfRooms.MIN_THREE.toString(),
                iconRes = R.drawable.ic_three_rooms,
                enabled = true,
                checked = false,
                group = "room_group")
                .also { roomItems.add(it) })

        items.add(FilterItemParams.divider())

        // With amenities off, the shared living room and disabled access rows are absent, so
        // applyFilters leaves those two fields of the FilterSet2 unchanged.
        if (featureManager.isAmenitiesEnabled()) {
            items.add(HeaderItem(
                    tag = "amenities_title",
                    title = getString(R.string.amenities)))

            // createParkingItem is called in both branches, so the parking row is built the same
            // way either way.
            items.add(createParkingItem(filters))

            items.add(CompoundButtonParams(
                    "shared_living_room",
                    CHECK_BOX,
                    ColorTheme.ORANGE,
                    title = getString(R.string.shared_living_room),
                    iconRes = R.drawable.ic_sofa_outline,
                    enabled = true,
                    checked = filters.livingRoom))

            items.add(CompoundButtonParams(
                    "disabled_access",
                    CHECK_BOX,
                    ColorTheme.ORANGE,
                    title = getString(R.string.disabled_access),
                    iconRes = R.drawable.ic_disabled_access,
                    enabled = true,
                    checked = filters.disabledAccess))

        } else {
            items.add(createParkingItem(filters))
        }

        items.add(FilterItemParams.divider())

        items.add(HeaderItem(
                tag = "furniture_title",
                title = getString(R.string.furnishing)))

        // Furnishing options start unchecked; the group loop at the end of loadFilters sets the
        // real selection.
        items.add(CompoundButtonParams(
                "furnished",
                RADIO_BUTTON,
                ColorTheme.ORANGE,
                title = getString(R.string.furnished),
                value = FiltersOffered.Furnished.YES.toString(),
                iconRes = R.drawable.ic_furnished,
                enabled = true,
                checked = false,
                group = "furniture_group")
                .also { furnishingItems.add(it) })

        items.add(CompoundButtonParams(
                "unfurnished",
                RADIO_BUTTON,
                ColorTheme.ORANGE,
                title = getString(R.string.unfurnished),
                value = FiltersOffered.Furnished.NO.toString(),
                iconRes = R.drawable.ic_unfurnished,
                enabled = true,
                checked = false,
                group = "furniture_group")
                .also { furnishingItems.add(it) })

        // Disabled default row for NOT_SET, matching the role of one_bedroom in the room group;
        // unlike the others it gets no icon.
        items.add(CompoundButtonParams(
                "no_preference",
                enabled = false,
                checked = true,
                isDefault = true,
                style = RADIO_BUTTON,
                colorTheme = ColorTheme.GRAY,
                title = getString(R.string.noPreference),
                value = FiltersOffered.Furnished.NOT_SET.toString(),
                group = "furniture_group")
                .also { furnishingItems.add(it) })

        items.add(FilterItemParams.divider())

        // These keys must match the group strings given to the rows and the names tested in the
        // loop below, or a group's rows are never updated.
        groupItems["room_group"] = roomItems
        groupItems["furniture_group"] = furnishingItems

        // Set the selected value based on the FilterSet2's properties at loading time
        groupItems.keys.forEach { groupKey ->
            groupItems[groupKey]?.forEach {
                if (groupKey == "room_group") {
                    // Example: noOfRooms MIN_TWO checks only two_bedrooms; NOT_SET leaves all
                    // three rows, the default included, unchecked before updateGroup runs.
                    it.checked = filters.noOfRooms != FiltersOffered.NoOfRooms.NOT_SET &&
                            it.value == filters.noOfRooms.toString()
                } else if (groupKey == "furniture_group") {
                    // Example: furnished YES checks only the furnished row; NOT_SET unchecks all
                    // three, no_preference included.
                    it.checked = filters.furnished != FiltersOffered.Furnished.NOT_SET &&
                            it.value == filters.furnished.toString()
                }
            }
            // Runs once per group, after each item's checked has been set.
            groupItems[groupKey]?.let { FilterItemParams.updateGroup(it) }
        }
    }

    @Suppress("ComplexMethod")
    override fun applyFilters(filters: FilterSet2, byUser: Boolean) {
        // Only rows whose id matches a case are copied; dividers, headers and radio rows fall
        // through, and a row missing from items leaves its field as it was.
        items.forEach { item ->
            when (item.id) {
                "parking" -> filters.parking = (item as CompoundButtonParams).checked
                "rooms" -> filters.showRooms = (item as CompoundButtonParams).checked
                "studios" -> filters.showStudios = (item as CompoundButtonParams).checked
                "whole_property" -> filters.showWholeProperty = (item as CompoundButtonParams).checked
                "shared_living_room" -> filters.livingRoom = (item as CompoundButtonParams).checked
                "disabled_access" -> filters.disabledAccess = (item as CompoundButtonParams).checked
            }
        }

        // A null selection leaves noOfRooms untouched; a non-null one must equal an enum constant
        // name, or valueOf throws IllegalArgumentException.
        FilterItemParams.selectedValue(roomItems)
                ?.let { filters.noOfRooms = FiltersOffered.NoOfRooms.valueOf(it) }

        // The same rule applies to the furnishing group and the furnished field.
        FilterItemParams.selectedValue(furnishingItems)
                ?.let { filters.furnished = FiltersOffered.Furnished.valueOf(it) }
    }

    /**
     * Builds the parking check box from filters.parking as it is at load time; applyFilters later
     * copies its checked flag back.
     */
    fun createParkingItem(filters: FilterSet2) = CompoundButtonParams(
            "parking",
            CHECK_BOX,
            ColorTheme.ORANGE,
            title = getString(R.string.parking),
            iconRes = R.drawable.ic_car_outline,
            enabled = true,
            checked = filters.parking)
}
