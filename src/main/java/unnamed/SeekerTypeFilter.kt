/*
 * Builds the availability rows from a SearchFilters and writes the user's choices back into it.
 * loadFilters rebuilds options from scratch. It adds a move-in date row and, only when length of
 * stay is enabled, minimum and maximum stay rows and a radio group of day choices. applyFilters
 * walks options by id and reads the selected value of the day group. The listeners list is that
 * radio group, and it is also kept in selections under a single group key.
 */
package unnamed

import android.app.Application
import com.ralletix.model.business.filters.Filters
import com.ralletix.spareroomuk.R
import java.time.LocalDate

/**
 * Availability section of the rooms-wanted filters (the seekers' move-in date, stay lengths and
 * days of the week), written back into SearchFilters.
 */
class SeekerTypeFilter(
    val featureManager: FeatureManager,
    val subtitleUtil: ListingTextFormatter,
    application: Application
) : FilterBase<SearchFilters>(application) {

    var options: ArrayList<FilterItemParams> = ArrayList()
    var selections: LinkedHashMap<String, List<CompoundButtonParams>> = LinkedHashMap()
    var listeners: ArrayList<CompoundButtonParams> = ArrayList()

    override val titleRes: Int
        get() = R.string.availability

    override fun getItems(): List<FilterItemParams> = options

    override fun loadFilters(filters: SearchFilters) {
        // Each load starts with fresh lists, so calling it again replaces the rows instead of
        // appending to them.
        options = ArrayList()
        selections = LinkedHashMap()
        listeners = ArrayList()
        options.add(SpaceViewParams(SpaceType.SMALL))

        val dateItem = MoveInDateItem(true).apply {
            iconRes = R.drawable.ic_calendar
            titleRes = R.string.available_from
            hintText = getString(R.string.noPreference)
            val moveIn: LocalDate? = filters.getAvailableFrom()
            value = if (moveIn == null) "" else DateFormatter.format(moveIn)
        }
        dateItem.bind(filters.getAvailableFrom())
        options.add(dateItem)

        if (featureManager.isLengthOfStayEnabled) {
            options.add(FilterItemParams.divider())
            options.add(HeaderItem("length_of_stay_title", getString(R.string.length_of_stay)))
            val minStay = MinStayItem().apply {
                iconRes = R.drawable.ic_calendar_move_in
                titleRes = R.string.minimum_stay
                hintText = getString(R.string.noPreference)
                // A missing or non-numeric term value is formatted as 0.
                value = subtitleUtil.formatMonths(filters.getMinTerm().value?.toIntOrNull() ?: 0)
            }
            minStay.bind(filters.getMinTerm())
            options.add(minStay)
            val maxStay = MaxStayItem().apply {
                iconRes = R.drawable.ic_calendar_move_out
                titleRes = R.string.maximum_stay
                hintText = getString(R.string.noPreference)
                value = subtitleUtil.formatMonths(filters.getMaxTerm().value?.toIntOrNull() ?: 0)
            }
            maxStay.bind(filters.getMaxTerm())
            options.add(maxStay)

            options.add(FilterItemParams.divider())
            options.add(HeaderItem("days_available_title", getString(R.string.type_of_stay)))
            listOf(
                Triple("all_week", R.string.all_week, "SEVEN_DAYS"),
                Triple("week_days", R.string.monday_to_friday, "WEEKDAYS"),
                Triple("week_ends", R.string.weekends_only, "WEEKENDS"),
            ).forEach { (id, title, value) ->
                listeners.add(CompoundButtonParams(id = id, style = SelectionStyle.RADIO_BUTTON, colorTheme = ColorTheme.ORANGE,
                    title = getString(title), value = value, enabled = true, group = DAYS_GROUP))
            }
            // The no-preference radio is disabled but checked and marked as default, and it
            // carries NOT_SET as its value.
            listeners.add(CompoundButtonParams(id = "no_preference", style = SelectionStyle.RADIO_BUTTON,
                colorTheme = ColorTheme.GRAY, title = getString(R.string.noPreference), value = "NOT_SET",
                enabled = false, checked = true, isDefault = true, group = DAYS_GROUP))
            options.addAll(listeners)
        }
        options.add(SpaceViewParams(SpaceType.SMALL))
        // This is stored even when length of stay is off, in which case the group is empty.
        selections[DAYS_GROUP] = listeners

        val days = filters.getDaysOfWeek()
        // A radio is checked only when its value equals the name of the filter's DaysOfWeek; for
        // example, WEEKENDS checks week_ends. With NOT_SET every radio is left unchecked before
        // updateGroup runs, including no_preference, even though its value matches.
        listeners.forEach { it.checked = days != Filters.DaysOfWeek.NOT_SET && it.value == days.toString() }
        FilterItemParams.updateGroup(listeners)
    }

    override fun applyFilters(filters: SearchFilters, byUser: Boolean) {
        for (item in options) {
            // Only rows with these three ids are written here; headers, dividers and the day
            // radios are skipped.
            when (item.id) {
                "move_in" -> filters.setAvailableFrom((item as MoveInDateItem).selectedDate)
                "length_of_stay_min" -> filters.setMinTerm((item as MinStayItem).selectedTerm)
                "length_of_stay_max" -> filters.setMaxTerm((item as MaxStayItem).selectedTerm)
            }
        }
        // The selected radio's value is read as an enum name; when nothing is selected, the days
        // filter is left unchanged.
        FilterItemParams.selectedValue(listeners)?.let { filters.setDaysOfWeek(Filters.DaysOfWeek.valueOf(it)) }
        // Only applies made by the user are persisted.
        if (byUser) persist(filters)
    }

    private companion object {
        const val DAYS_GROUP = "key_days_group"
    }
}
