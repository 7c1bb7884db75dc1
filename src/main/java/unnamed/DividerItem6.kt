package unnamed

import androidx.annotation.ColorRes

/** A divider line across a screen's list, in the given colour. */
data class DividerItem6(@ColorRes val color: Int) : GhostItem
