/*
 * Builds the availability filter section as an ordered list of view parameters from a FilterSet2,
 * and writes the user's choices back into one. loadFilters rebuilds three collections: items, the
 * full ordered list; daysItems, the four type-of-stay radio buttons; and groupedItems, which maps
 * the group key to daysItems so selection can be set per group. applyFilters reads those same
 * collections, so it only reflects rows made by the most recent loadFilters call. The length of
 * stay rows appear only when the feature manager enables them.
 */
package unnamed

import android.app.Application
import com.ralletix.model.business.filters.Filters
import com.ralletix.spareroomuk.R
import java.time.LocalDate

internal class AvailabilityFilterSection(
    val featureManager: FeatureManager,
    val subtitleUtil: ListingTextFormatter,
    application: Application
) : FilterBase<FilterSet2>(application) {

    override val titleRes: Int
        get() = R.string.availability

    private var daysItems = ArrayList<CompoundButtonParams>()
    private var groupedItems = LinkedHashMap<String, MutableList<CompoundButtonParams>>()
    private var items = ArrayList<FilterItemParams>()

    override fun getItems(): List<FilterItemParams> = items

    override fun loadFilters(filters: FilterSet2) {
        // New collections on each load mean a second load replaces the earlier rows rather than
        // adding to them, and applyFilters never sees stale items.
        daysItems = ArrayList()
        groupedItems = LinkedHashMap()
        items = java.util.ArrayList()

        items.add(SpaceViewParams(SpaceType.SMALL))

        val dateFilterItem = MoveInDateItem(true).apply {
            iconRes = R.drawable.ic_calendar
            titleRes = R.string.available_from
            hintText = getString(R.string.noPreference)
            val moveInDate: LocalDate? = filters.getAvailableFrom()
            // With no stored date the value is an empty string; otherwise the date goes through
            // DateFormatter.
            value = if (moveInDate == null) "" else DateFormatter.format(moveInDate)
        }
        dateFilterItem.bind(filters.getAvailableFrom())
        items.add(dateFilterItem)

        items.add(FilterItemParams.divider())

        // The flag is checked here and again below so the short lets checkbox always sits between
        // the two flagged blocks; with the flag off the list is spacer, date, divider, short lets,
        // spacer.
        if (featureManager.isLengthOfStayEnabled) {
            items.add(HeaderItem("length_of_stay_title", getString(R.string.length_of_stay)))

            val minStayItem = MinStayItem().apply {
                iconRes = R.drawable.ic_calendar_move_in
                titleRes = R.string.minimum_stay
                hintText = getString(R.string.noPreference)
                // A missing or non-numeric stored term formats as 0 months, e.g. "6" gives 6 and
                // "abc" gives 0.
                value = subtitleUtil.formatMonths(filters.getMinTerm().value?.toIntOrNull() ?: 0)
            }
            minStayItem.bind(filters.getMinTerm())
            items.add(minStayItem)

            val maxStayItem = MaxStayItem().apply {
                iconRes = R.drawable.ic_calendar_move_out
                titleRes = R.string.maximum_stay
                hintText = getString(R.string.noPreference)
                value = subtitleUtil.formatMonths(filters.getMaxTerm().value?.toIntOrNull() ?: 0)
            }
            maxStayItem.bind(filters.getMaxTerm())
            items.add(maxStayItem)
        }

        // The positional arguments follow the order of the named calls below: checked comes from
        // filters.shortLets and group is null, so this box takes no part in the group handling at
        // the end.
        CompoundButtonParams(
            "short_lets",
            SelectionStyle.CHECK_BOX,
            ColorTheme.ORANGE,
            getString(R.string.short_term_lets_considered),
            null,
            R.drawable.ic_calendar_length,
            true,
            filters.shortLets,
            false,
            null
        ).let { items.add(it) }

        if (featureManager.isLengthOfStayEnabled) {
            items.add(FilterItemParams.divider())

            items.add(HeaderItem("days_available_title", getString(R.string.type_of_stay)))

            CompoundButtonParams(
                id = "all_week",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.ORANGE,
                title = getString(R.string.all_week),
                value = "SEVEN_DAYS",
                iconRes = R.drawable.ic_all_week,
                enabled = true,
                checked = false,
                isDefault = false,
                group = "key_days_group"
            ).let {
                items.add(it)
                daysItems.add(it)
            }

            CompoundButtonParams(
                id = "week_days",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.ORANGE,
                title = getString(R.string.monday_to_friday),
                value = "WEEKDAYS",
                iconRes = R.drawable.ic_weekdays,
                enabled = true,
                checked = false,
                isDefault = false,
                group = "key_days_group"
            ).let {
                items.add(it)
                daysItems.add(it)
            }

            CompoundButtonParams(
                id = "week_ends",
                style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.ORANGE,
                title = getString(R.string.weekends_only),
                value = "WEEKENDS",
                iconRes = R.drawable.ic_weekends,
                enabled = true,
                checked = false,
                isDefault = false,
                group = "key_days_group"
            ).let {
                items.add(it)
                daysItems.add(it)
            }

            // The only default item in the group: grey, disabled, checked when created and
            // carrying NOT_SET as its value.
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
                group = "key_days_group"
            ).let {
                items.add(it)
                daysItems.add(it)
            }
        }

        items.add(SpaceViewParams(SpaceType.SMALL))

        // The group is registered even with the flag off, in which case daysItems is empty.
        groupedItems["key_days_group"] = daysItems

        /*
         *	Now that items are all set up, we need to set operations per group
         */
        for (groupKey in groupedItems.keys) {
            val groupList = groupedItems[groupKey] ?: continue

            /*
             *	Selections
             */
            for (item in groupList) {
                if (groupKey == "key_days_group") {
                    // An item is checked only when the stored days value is not NOT_SET and its
                    // string equals the item's value, e.g. a stored value printing as WEEKENDS
                    // checks week_ends alone; with NOT_SET every item, no_preference included, is
                    // set unchecked here before updateGroup runs.
                    item.checked = filters.getDaysOfWeek() != Filters.DaysOfWeek.NOT_SET && item.value == filters.getDaysOfWeek().toString()
                }
            }

            FilterItemParams.updateGroup(groupList)
        }
    }

    /**
     * Copies each row's current state into filters by matching on the row id, then stores the
     * filters only when propagate is true.
     */
    override fun applyFilters(filters: FilterSet2, propagate: Boolean) {
        for (filterItemParams in items) {
            // Ids without a branch are ignored here; the day radio buttons are handled after the
            // loop.
            when (filterItemParams.id) {
                "move_in" -> {
                    val dateFilterItem = filterItemParams as MoveInDateItem
                    filters.setAvailableFrom(dateFilterItem.selectedDate)
                }
                "length_of_stay_min" -> filters.setMinTerm((filterItemParams as MinStayItem).selectedTerm)
                "length_of_stay_max" -> filters.setMaxTerm((filterItemParams as MaxStayItem).selectedTerm)
                "short_lets" -> filters.shortLets = (filterItemParams as CompoundButtonParams).checked
            }
        }

        FilterItemParams.selectedValue(daysItems)?.let {
            // valueOf needs the selected value to name a DaysOfWeek constant exactly, otherwise it
            // throws IllegalArgumentException; with no selection the stored days value is left
            // unchanged.
            filters.setDaysOfWeek(Filters.DaysOfWeek.valueOf(it))
        }

        if (propagate) {
            persist(filters)
        }
    }
}
