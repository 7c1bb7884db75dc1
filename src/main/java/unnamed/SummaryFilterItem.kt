package unnamed

/**
 * A filter row that shows the current choice of a filter screen and opens it: an icon, a title,
 * the chosen [value] (or the [hint] while none is chosen) and a trailing icon.
 */
class SummaryFilterItem(private val rowId: String) : AbstractDropDownItem(rowId) {
    override val id: String
        get() = rowId

    var titleRes: Int
        get() = labelRes
        set(value) { labelRes = value }

    var hint: String?
        get() = label
        set(value) { label = value }

    var value: String? = null

    /** The row shows the chosen [value], marked, in place of the [hint]. */
    override val tag: String
        get() = value.orEmpty()

    var trailingIconRes: Int = 0
}
