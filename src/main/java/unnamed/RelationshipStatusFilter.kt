/*
 * Turns the couples setting of SearchFilters into a two-option radio group and back again.
 * loadFilters builds the options "NO" and the default "NOT_SET" and places them between two
 * dividers in items. It checks the option whose value equals filters.couples, unless that value is
 * NOT_SET. applyFilters copies the selected value back into the filters. loadFilters has to run
 * before getItems, applyFilters or the three accessors, because it initialises the lateinit
 * collections they read.
 */
package unnamed

import com.ralletix.model.business.filters.FiltersWanted

import android.app.Application
import com.ralletix.spareroomuk.R

internal class RelationshipStatusFilter(application: Application, index: Int)
    : FilterBase<SearchFilters>(application, index) {

    override val titleRes: Int
        get() = R.string.relationshipStatus

    private val RELATIONSHIP_STATUS_GROUP_KEY = "key_relationship_group"

    private lateinit var groupItems: ArrayList<CompoundButtonParams>
    private lateinit var itemsByKey: LinkedHashMap<String, ArrayList<CompoundButtonParams>>
    private lateinit var items: ArrayList<FilterItemParams>
    /**
     * Getters throw UninitializedPropertyAccessException before loadFilters runs, and setters
     * replace collections that the next loadFilters call overwrites.
     */
    var options: ArrayList<FilterItemParams>
        get() = items
        set(value) { items = value }
    var selections: LinkedHashMap<String, ArrayList<CompoundButtonParams>>
        get() = itemsByKey
        set(value) { itemsByKey = value }
    var listeners: ArrayList<CompoundButtonParams>
        get() = groupItems
        set(value) { groupItems = value }

    override fun loadFilters(filters: SearchFilters) {

        groupItems = ArrayList()
        itemsByKey = LinkedHashMap()
        items = ArrayList()

        // Final order of items is divider, no_couples, no_preference, divider.
        items.add(FilterItemParams.divider())

        groupItems.add(
            CompoundButtonParams(
                id = "no_couples",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.ORANGE,
                title = getString(R.string.noCouples),
                value = "NO",
                iconRes = R.drawable.ic_male_user,
                enabled = true,
                checked = false,
                isDefault = false,
                group = RELATIONSHIP_STATUS_GROUP_KEY
            )
        )

        groupItems.add(
            CompoundButtonParams(
                id = "no_preference",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.GRAY,
                title = getString(R.string.noPreference),
                value = "NOT_SET",
                iconRes = null,
                enabled = false,
                checked = true,
                isDefault = true,
                group = RELATIONSHIP_STATUS_GROUP_KEY
            )
        )

        items.addAll(groupItems)
        items.add(FilterItemParams.divider())

        // The group shares its CompoundButtonParams objects with items, so the checked flags set
        // below also show in getItems.
        itemsByKey[RELATIONSHIP_STATUS_GROUP_KEY] = groupItems

        for (key in itemsByKey.keys) {

            val itemGroup = itemsByKey[key] ?: continue

            for (item in itemGroup) {
                if (key == RELATIONSHIP_STATUS_GROUP_KEY) {
                    // Example: couples NO checks no_couples and unchecks no_preference, while
                    // couples NOT_SET leaves both unchecked before updateGroup runs.
                    item.checked =
                        (filters.couples != FiltersWanted.Couples.NOT_SET) &&
                                item.value == filters.couples.toString()
                }
            }

            FilterItemParams.updateGroup(itemGroup)
        }
    }

    override fun getItems(): List<FilterItemParams> {
        return items
    }

    override fun applyFilters(filters: SearchFilters, restore: Boolean) {

        // Leaves filters unchanged when selectedValue finds no selection.
        val selectedKey = FilterItemParams.selectedValue(groupItems) ?: return

        // valueOf throws IllegalArgumentException if the selected value is not a Couples constant
        // name.
        val relationshipStatus: FiltersWanted.Couples =
            FiltersWanted.Couples.valueOf(selectedKey)

        filters.couples = relationshipStatus
    }
}
