package unnamed

import com.ralletix.model.business.filters.Filters

/**
 * The maximum-stay drop-down row of the availability filters; [selectedTerm] is the term it shows.
 */
class MaxStayItem : AbstractDropDownItem("length_of_stay_max") {
    override val id: String
        get() = "length_of_stay_max"

    var titleRes: Int
        get() = labelRes
        set(value) { labelRes = value }

    var hintText: String?
        get() = label
        set(value) { label = value }

    var value: String? = null

    var selectedTerm: Filters.MaxTerm = Filters.MaxTerm.NOT_SET
        private set

    fun bind(term: Filters.MaxTerm) {
        selectedTerm = term
    }
}
