package unnamed

import com.ralletix.spareroomuk.R

/** The small space at the top of a list, carrying [key] so the list can focus it. */
fun AdvertViewModelBase.Companion.headerItem(key: Any): SpacerRow = SpacerRow(key, R.dimen.margin_tiny)

/** A divider row carrying [key]. */
fun AdvertViewModelBase.Companion.dividerItem(key: Any): SpacerRow = SpacerRow(key, 0, true)
