package unnamed

/** A thin line between two rows. */
fun AdvertViewModelBase.dividerItem(): SpacerRow = SpacerRow(null, 0, true)
