package unnamed

import android.app.Application

import com.ralletix.spareroomuk.R

import java.util.ArrayList
import java.util.LinkedHashMap

class AdvertiserTypeFilter(application: Application,
                           sectionIndex: Int) : FilterSectionBase(application, sectionIndex) {

    lateinit var options: ArrayList<Any>
    lateinit var advertiserGroupFilters: ArrayList<CompoundButtonParams>
    lateinit var groupedFilters: LinkedHashMap<String, List<CompoundButtonParams>>

    override fun optionsList(): List<Any> {
        return options
    }

    override fun titleResId(): Int {
        return R.string.postedBy
    }

    /**
     * Builds the advertiser type options and checks the one matching the current filters.
     */
    override fun initOptions(filters: SearchFilters) {
        // Every list is rebuilt on each call, so state from an earlier call never leaks into this
        // one.
        options = ArrayList()

        //Advertiser Type Section
        advertiserGroupFilters = ArrayList()
        groupedFilters = LinkedHashMap()
        // The leading spacer is not a button, which is why options holds Any and not only
        // CompoundButtonParams.
        options.add(FilterWidgetBuilder.createSectionSpacer())

        //Individuals
        val individualUsers = CompoundButtonParams(
                buttonId = "individual_user",
                buttonStyle = SelectionStyle.RADIO_BUTTON,
                buttonTheme = ColorTheme.ORANGE,
                label = getString(R.string.individualUsers),
                searchParamValue = "PRIVATE_LANDLORDS",
                iconResourceId = R.drawable.ic_male_user,
                global = true,
                exclusive = false,
                checked = false,
                group = "key_advertiser_group"
        )
        options.add(individualUsers)
        advertiserGroupFilters.add(individualUsers)

        //Agents only
        val agentsOnly = CompoundButtonParams(
                buttonId = "agents",
                buttonStyle = SelectionStyle.RADIO_BUTTON,
                buttonTheme = ColorTheme.ORANGE,
                label = getString(R.string.agents),
                searchParamValue = "AGENTS",
                iconResourceId = R.drawable.ic_agent,
                global = true,
                exclusive = false,
                checked = false,
                group = "key_advertiser_group"
        )
        options.add(agentsOnly)
        advertiserGroupFilters.add(agentsOnly)

        //No Preference
        val noPreference = CompoundButtonParams(
                buttonId = "no_preference",
                buttonStyle = SelectionStyle.RADIO_BUTTON,
                buttonTheme = ColorTheme.GRAY,
                label = getString(R.string.noPreference),
                searchParamValue = "NOT_SET",
                iconResourceId = null,
                global = false,
                exclusive = true,
                checked = true,
                group = "key_advertiser_group"
        )
        options.add(noPreference)
        advertiserGroupFilters.add(noPreference)
        // The group is registered only after all three buttons are added, so the loop below sees
        // the complete radio set.
        groupedFilters["key_advertiser_group"] = advertiserGroupFilters

        /*
         * From here on we're generating things from the data we collected above.
         */

        for (key in groupedFilters.keys) {
            // Keys come from this same map, so the continue is never reached in practice.
            val group = groupedFilters[key] ?: continue
            group.forEach { item ->
                if (key == "key_advertiser_group") {
                    // When the advertiser type is NOT_SET, all three buttons are unchecked here,
                    // including No Preference, even though it was built checked. Otherwise a
                    // button is checked only if its searchParamValue equals the enum name.
                    item.checked =
                            ((filters.getAdvertiserType() != SearchFilters.FilterSortOrder.NOT_SET) &&
                                    item.searchParamValue == filters.getAdvertiserType().toString())
                }
            }
            // Runs after the checked flags are set, so the group state reflects the current
            // filters.
            FilterWidgetBuilder.updateGroupState(group)
        }
    }

    override fun applySelection(filters: SearchFilters, fromSaved: Boolean) {
        // Relies on advertiserGroupFilters from initOptions. Calling this first throws an
        // uninitialized lateinit error.
        val advertiserGroupValue:String? = FilterWidgetBuilder.selectedValue(advertiserGroupFilters)
        // With no selection the filter is left unchanged. valueOf throws if a searchParamValue is
        // not a FilterSortOrder name.
        advertiserGroupValue?.let{filters.setAdvertiserType(SearchFilters.FilterSortOrder.valueOf(it))}
    }
}
