package unnamed

import com.ralletix.model.business.filters.Filters
import com.ralletix.spareroomuk.R

/** The sheet of the shortest stay, and the sheet of the longest stay. */
data object MinStaySheet
data object MaxStaySheet

/**
 * The texts and option sheets of the availability step, worded by [builder]: the stay sheets list
 * the terms the search filters offer, "no limit" first.
 */
class AvailabilitySheets(private val builder: AdvertFormViewModel) {

    fun getString(id: Int): String = builder.getString(id)

    fun minStaySheet(minStay: Int?): OptionSheet =
        staySheet(MinStaySheet, R.string.minimum_stay, R.string.no_minimum, Filters.MinTerm.entries.map { it.getIntValue() }, minStay) {
            MinStaySelected(it)
        }

    fun maxStaySheet(maxStay: Int?): OptionSheet =
        staySheet(MaxStaySheet, R.string.maximum_stay, R.string.no_maximum, Filters.MaxTerm.entries.map { it.getIntValue() }, maxStay) {
            MaxStaySelected(it)
        }

    private fun staySheet(id: Any, title: Int, none: Int, months: List<Int>, selected: Int?, value: (Int?) -> Any): OptionSheet {
        val formatter = builder.durationFormatter as ListingTextFormatter
        val options = months.map { count ->
            val stay = count.takeIf { it > 0 }
            SheetOption(value(stay), if (stay == null) getString(none) else formatter.formatMonths(stay), stay == selected)
        }
        return OptionSheet(id, getString(title), options, false)
    }
}
