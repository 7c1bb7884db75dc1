package unnamed

import com.ralletix.spareroomuk.R

/** A toggle's text; greyed while the toggle is disabled. */
fun Label.Companion.buildToggleText(text: String, enabled: Boolean): Label =
    factory.buildPlainText(text).let { if (enabled) it else it.copy(color = R.color.dust_grey_to_tower_grey) }
