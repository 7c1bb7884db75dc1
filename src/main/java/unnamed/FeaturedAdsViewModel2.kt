/*
 * Builds the filter models for a move-in date and for minimum and maximum stay, with labels read
 * through the inherited getString and month labels from subtitleUtil. Both stay builders share
 * STAY_MONTHS and put a "no limit" option holding FilterValue(null) first, so a null selection
 * picks that entry. The date filter runs from today's local date to dateUtils.maxDate().
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import java.time.LocalDate
import java.time.ZonedDateTime
import com.ralletix.model.business.OptionItem

class FeaturedAdsViewModel2(
    app: Application,
    val dateUtils: DateUtils,
    val subtitleUtil: ListingTextFormatter,
) : AdvertViewModelBase(app) {

    /**
     * useAvailableLabel only switches the title between the available-from and move-in-date
     * strings. The selection is availableFrom's date in its own zone, while the start bound uses
     * LocalDate.now() in the system default zone.
     */
    fun buildAvailableFromFilter(
        availableFrom: ZonedDateTime,
        useAvailableLabel: Boolean,
    ): DateFilterItem {
        return DateFilterItem(
            parent = AdvertViewModelBase.wrapValue(AvailableFromType),
            title = if (useAvailableLabel) {
                getString(R.string.available_from)
            } else {
                getString(R.string.move_in_date)
            },
            selection = availableFrom.toLocalDate(),
            start = LocalDate.now(),
            end = dateUtils.maxDate(),
            null,
            false,
        )
    }

    /**
     * Returns a non-chip group of 18 options: "no maximum" followed by one option for each of the
     * 17 STAY_MONTHS entries. At most one is picked. For example, selectedMaximum 6 picks only the
     * 6-month option, while 13 is not in the list and picks none.
     */
    fun buildMaximumStayFilter(selectedMaximum: Int?): FilterGroup2 {
        val options = ArrayList<OptionItem3>()
        val labelStringRes = getString(R.string.maximum_stay)
        val noMaximumOption = OptionItem3(
            data = FilterValue(null),
            text = getString(R.string.no_maximum),
            isPicked = selectedMaximum == null,
        )
        options.add(noMaximumOption)
        for (stay in STAY_MONTHS) {
            val optionItem = OptionItem3(
                data = FilterValue(stay),
                text = subtitleUtil.formatMonths(stay),
                isPicked = selectedMaximum != null && stay == selectedMaximum,
            )
            options.add(optionItem)
        }
        return FilterGroup2(
            id = MaximumStayType,
            labelString = labelStringRes,
            options = options,
            chipsGroup = false,
        )
    }

    /**
     * Builds the same 18 options as buildMaximumStayFilter, but tags the group MinimumStayType and
     * uses the minimum labels. A null selectedMinimum picks only the "no minimum" entry.
     */
    fun buildMinimumStayFilter(selectedMinimum: Int?): FilterGroup2 {
        val options = ArrayList<OptionItem3>()
        val labelStringRes = getString(R.string.minimum_stay)
        val noMinimumOption = OptionItem3(
            data = FilterValue(null),
            text = getString(R.string.no_minimum),
            isPicked = selectedMinimum == null,
        )
        options.add(noMinimumOption)
        for (stay in STAY_MONTHS) {
            val optionItem = OptionItem3(
                data = FilterValue(stay),
                text = subtitleUtil.formatMonths(stay),
                isPicked = selectedMinimum != null && stay == selectedMinimum,
            )
            options.add(optionItem)
        }

        return FilterGroup2(
            id = MinimumStayType,
            labelString = labelStringRes,
            options = options,
            chipsGroup = false,
        )
    }

    companion object {
        /**
         * Stay lengths in months, in ascending order, offered by both stay filters. The list is
         * typed as List but backed by a mutable list.
         */
        val STAY_MONTHS: List<Int> =
            mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15, 18, 21, 24, 36)
    }
}
