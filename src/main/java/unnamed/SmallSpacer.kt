package unnamed

import com.ralletix.spareroomuk.R

/** A small space between two rows. */
fun AdvertViewModelBase.smallSpacer(): SpacerRow = SpacerRow(null, R.dimen.margin_small)
