package unnamed

import com.ralletix.spareroomuk.R

/** A standard space between two rows. */
fun AdvertViewModelBase.spacer(): SpacerRow = SpacerRow(null, R.dimen.margin)
