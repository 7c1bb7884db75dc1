package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * A stats row of two texts; kind 1 is a stats_item row, kind 2 a whole_property_room row (room type
 * first, price second).
 */
class StatsItemBinding(
    private val rootView: ConstraintLayout,
    val secondaryText: TextView,
    val primaryText: TextView,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
