/*
 * Builds the availability section of a search filter screen from BasicSearchFilters and writes the
 * user's choices back. buildItems rebuilds everything from scratch: it always adds a move-in date
 * picker, and, only when the FR filters feature is on, adds minimum and maximum stay pickers and a
 * days-required radio group. applyFilters reads the items back by tag and takes the days-required
 * choice from the radio group. buildItems must run before applyFilters, since applyFilters works
 * only on the lists that buildItems fills.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

class AvailabilityFilter(
    private val featureManager: FeatureManager,
    private val subtitleUtil: ListingTextFormatter,
    application: Application
) : FilterBase(application, 0) {

    /**
     * Maps a group name to its buttons. buildItems only ever adds days_required_group.
     */
    private var groupedItems = LinkedHashMap<String, ArrayList<CompoundButtonParams>>()

    /**
     * Display-ordered list returned by getItems and scanned by tag in applyFilters.
     */
    private var items = ArrayList<FilterItemParams>()

    /**
     * Days-required buttons kept apart so applyFilters can read the selection directly; stays
     * empty when the feature flag is off.
     */
    private var daysRequired = ArrayList<CompoundButtonParams>()

    override fun getItems(): List<FilterItemParams> = items

    override fun getTitle(): Int = R.string.availability

    override fun buildItems(filters: BasicSearchFilters) {
        // Cleanup
        daysRequired = ArrayList()

        groupedItems = LinkedHashMap()

        items = ArrayList()

        items.add(spacer())

        val moveInDateFilter = MoveInDateFilter(false)
        moveInDateFilter.apply {
            iconRes = R.drawable.ic_calendar
            labelRes = R.string.move_in_date
            label = getString(R.string.noPreference)
            // No move-in date gives an empty subtitle; otherwise the long date form is shown.
            subtitle = filters.getMoveInDate().let { date ->
                if (date == null) "" else subtitleUtil.dateUtils.getLongDate(date)
            }
            term = filters.getMoveInDate()
        }

        items.add(moveInDateFilter)

        if (featureManager.isFrFiltersEnabled()) {
            items.add(divider())

            items.add(
                HeaderItem(
                    tag = "length_of_stay_title",
                    title = getString(R.string.length_of_stay)
                )
            )

            val lengthOfStayMinFilter = LengthOfStayMinFilter().apply {
                iconRes = R.drawable.ic_calendar_move_in
                labelRes = R.string.minimum_stay
                label = getString(R.string.noPreference)
                // A null or non-numeric value falls back to formatMonths(0), e.g. "6m" and null
                // both give 0.
                subtitle = subtitleUtil.formatMonths(filters.getLengthOfStayMin().value?.toIntOrNull()
                    ?: 0)
                term = filters.getLengthOfStayMin()
            }

            val lengthOfStayMaxFilter = LengthOfStayMaxFilter().apply {
                iconRes = R.drawable.ic_calendar_move_out
                labelRes = R.string.maximum_stay
                label = getString(R.string.noPreference)
                subtitle =
                    subtitleUtil.formatMonths(filters.getLengthOfStayMax().value?.toIntOrNull() ?: 0)
                term = filters.getLengthOfStayMax()
            }

            items.add(lengthOfStayMinFilter)
            items.add(lengthOfStayMaxFilter)

            items.add(divider())

            items.add(
                HeaderItem(
                    tag = "days_available_title",
                    title = getString(R.string.type_of_stay)
                )
            )

            val style = SelectionStyle.RADIO_BUTTON
            val theme = ColorTheme.ORANGE

            // All four buttons share days_required_group and store a DaysRequired enum name as
            // their value, which applyFilters turns back into the enum with valueOf.
            var daysRequiredItem = CompoundButtonParams(
                key = "all_week_renters",
                style = style,
                theme = theme,
                title = getString(R.string.all_week),
                value = DaysRequired.SEVEN_DAYS.name,
                iconResource = R.drawable.ic_all_week,
                hasDivider = true,
                isDefaultValue = false,
                isNoPreference = false,
                group = "days_required_group"
            )

            items.add(daysRequiredItem)
            daysRequired.add(daysRequiredItem)

            daysRequiredItem = CompoundButtonParams(
                key = "weekday_renters",
                style = style,
                theme = theme,
                title = getString(R.string.monday_to_friday),
                value = DaysRequired.WEEKDAYS.name,
                iconResource = R.drawable.ic_weekdays,
                hasDivider = true,
                isDefaultValue = false,
                isNoPreference = false,
                group = "days_required_group"
            )

            items.add(daysRequiredItem)
            daysRequired.add(daysRequiredItem)

            daysRequiredItem = CompoundButtonParams(
                key = "weekend_renters",
                style = style,
                theme = theme,
                title = getString(R.string.weekends_only),
                value = DaysRequired.WEEKENDS.name,
                iconResource = R.drawable.ic_weekends,
                hasDivider = true,
                isDefaultValue = false,
                isNoPreference = false,
                group = "days_required_group"
            )

            items.add(daysRequiredItem)
            daysRequired.add(daysRequiredItem)

            // This button differs from the other three: it uses the GRAY theme, has no icon and no
            // divider, and is flagged both as default and as no preference.
            daysRequiredItem = CompoundButtonParams(
                key = "no_preference",
                style = style,
                theme = ColorTheme.GRAY,
                title = getString(R.string.noPreference),
                value = DaysRequired.NOT_SET.name,
                hasDivider = false,
                isDefaultValue = true,
                isNoPreference = true,
                group = "days_required_group"
            )

            items.add(daysRequiredItem)
            daysRequired.add(daysRequiredItem)
        }

        items.add(spacer())

        // The group is registered even with the flag off, as an empty list.
        groupedItems["days_required_group"] = daysRequired

        groupedItems.keys.forEach { group ->
            groupedItems[group]?.forEach { item ->

                if (group == "days_required_group") {
                    // A button is checked only when the filters hold a value other than NOT_SET
                    // whose toString equals the button's value; with NOT_SET every button,
                    // no-preference included, starts unchecked.
                    item.checked =
                        filters.getDaysRequired() != DaysRequired.NOT_SET && item.value == filters.getDaysRequired().toString()
                }
            }
            // Called only after every checked flag in the group is set.
            groupedItems[group]?.makeSelection()
        }
    }

    override fun applyFilters(filters: BasicSearchFilters, ifEmpty: Boolean) {
        items.forEach {
            // Items with any other tag are ignored. Move-in writes the item's value, while both
            // stay filters write their term.
            when (it.tag) {
                "move_in" -> filters.setMoveInDate(((it as MoveInDateFilter).value))
                "length_of_stay_min" -> filters.setLengthOfStayMin(((it as LengthOfStayMinFilter).term))
                "length_of_stay_max" -> filters.setLengthOfStayMax(((it as LengthOfStayMaxFilter).term))
            }
        }

        // When selection() gives null, the filters' days-required value is left unchanged.
        daysRequired.selection()?.let {
            filters.setDaysRequired(
                DaysRequired.valueOf(it)
            )
        }

        // onFiltersApplied is called only when ifEmpty is true.
        if (ifEmpty) {
            onFiltersApplied(filters)
        }
    }

}
