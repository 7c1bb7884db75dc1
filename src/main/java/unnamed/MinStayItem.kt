package unnamed

import com.ralletix.model.business.filters.Filters

/**
 * The minimum-stay drop-down row of the availability filters; [selectedTerm] is the term it shows.
 */
class MinStayItem : AbstractDropDownItem("length_of_stay_min") {
    override val id: String
        get() = "length_of_stay_min"

    var titleRes: Int
        get() = labelRes
        set(value) { labelRes = value }

    var hintText: String?
        get() = label
        set(value) { label = value }

    var value: String? = null

    var selectedTerm: Filters.MinTerm = Filters.MinTerm.NOT_SET
        private set

    fun bind(term: Filters.MinTerm) {
        selectedTerm = term
    }
}
