/*
 * Base drop-down filter entry holding mutable position, label, title and icon values, with its
 * selection style fixed to summary.
 */
package unnamed

import com.ralletix.spareroomuk.R

abstract class AbstractDropDownItem(
    open val tag: String,
) : FilterItemParams {

    final override var key: ActionHandler? = null

    var index = 0

    var labelRes: Int = 0

    var label: String? = null

    var title: String? = null

    final override val type: SelectionStyle = SelectionStyle.SUMMARY

    var iconRes: Int = R.drawable.ic_drop_down_arrow
}
