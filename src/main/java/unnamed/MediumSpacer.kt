package unnamed

import com.ralletix.spareroomuk.R

/** A medium space between two rows. */
fun AdvertViewModelBase.mediumSpacer(): SpacerRow = SpacerRow(null, R.dimen.margin_medium)
