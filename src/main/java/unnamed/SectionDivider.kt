package unnamed

import com.ralletix.spareroomuk.R

/** A divider band between two sections. */
fun AdvertViewModelBase.sectionDivider(): SpacerRow = SpacerRow(null, R.dimen.margin_small, true)
