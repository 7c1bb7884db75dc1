package unnamed

import com.ralletix.spareroomuk.R

/** A large space between two sections. */
fun AdvertViewModelBase.largeSpacer(): SpacerRow = SpacerRow(null, R.dimen.margin_bigger)
