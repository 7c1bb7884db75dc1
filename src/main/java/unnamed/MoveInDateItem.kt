package unnamed

import java.time.LocalDate

/**
 * The move-in date drop-down row of the availability filters; [selectedDate] is the date it shows.
 */
class MoveInDateItem(val clearable: Boolean) : AbstractDropDownItem("move_in") {
    override val id: String
        get() = "move_in"

    var titleRes: Int
        get() = labelRes
        set(value) { labelRes = value }

    var hintText: String?
        get() = label
        set(value) { label = value }

    var value: String? = null

    var selectedDate: LocalDate? = null
        private set

    fun bind(date: LocalDate?) {
        selectedDate = date
    }
}
