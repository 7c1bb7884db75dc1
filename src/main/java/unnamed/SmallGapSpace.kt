package unnamed

/** The small space between home screen cards, keyed by [gap]. */
fun AdvertViewModelBase.Companion.space(gap: SmallGap): SpaceItem7 = SpaceItem7(Padding.small.toInt(), gap)
