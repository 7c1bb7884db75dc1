/*
 * loadFilters builds the rows from a FilterSet2: a divider, three check boxes and a small space.
 * applyFilters writes each box's checked state back to its flag, and persists only when byUser is
 * true.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

/**
 * Property type section of the rooms-offered filters: one check box per kind of advert (rooms,
 * studios, whole properties), written back into the FilterSet2 flags.
 */
class PropertyFilterSection(
    val textFormatter: ListingTextFormatter,
    val featureManager: FeatureManager,
    val labelFormatter: LabelFormatter,
    application: Application
) : FilterBase<FilterSet2>(application) {

    var options: ArrayList<FilterItemParams> = ArrayList()
    var selections: LinkedHashMap<String, List<CompoundButtonParams>> = LinkedHashMap()
    var listeners: ArrayList<CompoundButtonParams> = ArrayList()

    override val titleRes: Int
        get() = R.string.propertyType

    override fun getItems(): List<FilterItemParams> = options

    override fun loadFilters(filters: FilterSet2) {
        // Fresh lists are made on each load, so loading again replaces the previous rows rather
        // than adding to them.
        options = ArrayList()
        listeners = ArrayList()
        selections = LinkedHashMap()
        options.add(FilterItemParams.divider())
        add("show_rooms", R.string.rooms, filters.showRooms)
        add("show_studios", R.string.studio, filters.showStudios)
        add("show_whole_property", R.string.whole_property, filters.showWholeProperty)
        // All three boxes go under one key, the same group that their params carry.
        selections["key_property_group"] = listeners
        options.add(SpaceViewParams(SpaceType.SMALL))
    }

    private fun add(id: String, titleRes: Int, checked: Boolean) {
        val item = CompoundButtonParams(
            id = id,
            style = SelectionStyle.CHECK_BOX,
            colorTheme = ColorTheme.ORANGE,
            title = getString(titleRes),
            enabled = true,
            checked = checked,
            group = "key_property_group"
        )
        // Each box goes into the shown rows and also into listeners, which applyFilters reads
        // back.
        options.add(item)
        listeners.add(item)
    }

    override fun applyFilters(filters: FilterSet2, byUser: Boolean) {
        for (item in listeners) {
            // Ids other than the three keys are skipped, which leaves filters unchanged for them.
            when (item.id) {
                "show_rooms" -> filters.showRooms = item.checked
                "show_studios" -> filters.showStudios = item.checked
                "show_whole_property" -> filters.showWholeProperty = item.checked
            }
        }
        if (byUser) persist(filters)
    }
}
