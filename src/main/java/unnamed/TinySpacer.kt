package unnamed

import com.ralletix.spareroomuk.R

/** The smallest space between two rows. */
fun AdvertViewModelBase.tinySpacer(): SpacerRow = SpacerRow(null, R.dimen.margin_tiny)
