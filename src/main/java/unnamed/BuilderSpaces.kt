package unnamed

import com.ralletix.spareroomuk.R

/** The spaces a section builder puts between its own rows (see ListSpacing for the companion forms). */
fun AdvertViewModelBase.smallSpace(): SpaceItem7 = AdvertViewModelBase.smallSpace(this)

fun AdvertViewModelBase.mediumSpace(): SpaceItem7 = AdvertViewModelBase.mediumSpace(this)

fun AdvertViewModelBase.largeSpace(): SpaceItem7 = SpaceItem7(getDimensionPixelSize(R.dimen.margin_bigger))

/** The space that closes one section before the divider of the next. */
fun AdvertViewModelBase.sectionSeparator(): SpaceItem7 = AdvertViewModelBase.sectionSpacing(this)
