package unnamed

/** A divider line [thickness] dp thick in the colour [colorRes], as a dialog header draws it. */
data class DividerItem2(val thickness: Float = 0.0f, val colorRes: Int = com.ralletix.spareroomuk.R.color.alto_to_outer_space)
