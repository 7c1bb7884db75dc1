package unnamed

/** A divider line [thickness] dp thick in the colour [colorRes], as a dialog header draws it. */
data class DividerItem2(val thickness: Float, val colorRes: Int)
