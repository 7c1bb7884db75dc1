/*
 * Builds the "posted by" filter section as a divider followed by three radio options in one group,
 * and maps between their checked state and the postedBy value of a FilterSet2. loadFilters must
 * run before getItems, applyFilters or the selections and listeners accessors, because it is what
 * initializes the lateinit lists; touching them earlier throws
 * UninitializedPropertyAccessException. The same CompoundButtonParams objects are placed in
 * options for display and in advertiserGroupFilters for reading the choice, so a checked flag
 * changed through one list is seen through the other.
 */
package unnamed

import android.app.Application
import com.ralletix.model.business.filters.FiltersOffered

import com.ralletix.spareroomuk.R

import java.util.ArrayList
import java.util.LinkedHashMap

class AdvertiserTypeFilter(application: Application,
                           sectionIndex: Int) : FilterBase<FilterSet2>(application, sectionIndex) {

    /**
     * Display order is the divider, then individual users, agents and no preference.
     */
    lateinit var options: ArrayList<Any>
    lateinit var advertiserGroupFilters: ArrayList<CompoundButtonParams>
    lateinit var groupedFilters: LinkedHashMap<String, List<CompoundButtonParams>>
    /**
     * Alias for groupedFilters: reading it returns that map, and assigning it replaces that map.
     */
    var selections: LinkedHashMap<String, List<CompoundButtonParams>>
        get() = groupedFilters
        set(value) { groupedFilters = value }
    /**
     * Alias for advertiserGroupFilters, so assigning it changes the list that applyFilters reads.
     */
    var listeners: ArrayList<CompoundButtonParams>
        get() = advertiserGroupFilters
        set(value) { advertiserGroupFilters = value }

    override fun getItems(): List<Any> {
        return options
    }

    override val titleRes: Int
        get() = R.string.postedBy

    /**
     * Builds the advertiser type options and checks the one matching the current filters.
     */
    override fun loadFilters(filters: FilterSet2) {
        // Every call builds new lists and option objects, so references kept from an earlier call
        // no longer affect applyFilters.
        options = ArrayList()

        //Advertiser Type Section
        advertiserGroupFilters = ArrayList()
        groupedFilters = LinkedHashMap()
        options.add(FilterItemParams.divider())

        //Individuals
        val individualUsers = CompoundButtonParams(
                id = "individual_user",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.ORANGE,
                title = getString(R.string.individualUsers),
                value = "PRIVATE_LANDLORDS",
                iconRes = R.drawable.ic_male_user,
                enabled = true,
                isDefault = false,
                checked = false,
                group = "key_advertiser_group"
        )
        options.add(individualUsers)
        advertiserGroupFilters.add(individualUsers)

        //Agents only
        val agentsOnly = CompoundButtonParams(
                id = "agents",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.ORANGE,
                title = getString(R.string.agents),
                value = "AGENTS",
                iconRes = R.drawable.ic_agent,
                enabled = true,
                isDefault = false,
                checked = false,
                group = "key_advertiser_group"
        )
        options.add(agentsOnly)
        advertiserGroupFilters.add(agentsOnly)

        //No Preference
        val noPreference = CompoundButtonParams(
                id = "no_preference",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.GRAY,
                title = getString(R.string.noPreference),
                value = "NOT_SET",
                iconRes = null,
                enabled = false,
                isDefault = true,
                checked = true,
                group = "key_advertiser_group"
        )
        // This option is gray and disabled, is the default, and is created checked, but the loop
        // below can uncheck it.
        options.add(noPreference)
        advertiserGroupFilters.add(noPreference)
        groupedFilters["key_advertiser_group"] = advertiserGroupFilters

        /*
         * From here on we're generating things from the data we collected above.
         */

        for (key in groupedFilters.keys) {
            // Only one key is ever put in the map, so this skip does not trigger here.
            val group = groupedFilters[key] ?: continue
            group.forEach { item ->
                if (key == "key_advertiser_group") {
                    // An item is checked only when postedBy is not NOT_SET and its string form
                    // equals the item's value. For example, if postedBy prints as AGENTS, only
                    // "agents" is checked. If postedBy is NOT_SET, every item is unchecked,
                    // including no_preference.
                    item.checked =
                            ((filters.postedBy != FiltersOffered.PostedBy.NOT_SET) &&
                                    item.value == filters.postedBy.toString())
                }
            }
            // This runs once per group, after all of the group's checked flags have been set.
            FilterItemParams.updateGroup(group)
        }
    }

    override fun applyFilters(filters: FilterSet2, fromSaved: Boolean) {
        // If selectedValue returns null, postedBy is left unchanged.
        val advertiserGroupValue:String? = FilterItemParams.selectedValue(advertiserGroupFilters)
        // valueOf throws IllegalArgumentException when the value is not a PostedBy constant name,
        // so each option's value must match a constant name exactly.
        advertiserGroupValue?.let{filters.postedBy = FiltersOffered.PostedBy.valueOf(it)}
    }
}
