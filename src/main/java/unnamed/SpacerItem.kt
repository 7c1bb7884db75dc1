package unnamed

import com.ralletix.spareroomuk.R

/** A space between two rows. */
fun AdvertViewModelBase.spacerItem(): SpacerRow = SpacerRow(null, R.dimen.margin)
