package unnamed

/** A badge's leading icon: star-sized, untinted. */
val IconDefaults.badgeStyle: IconItem get() = IconItem(0, size = IconDefaults.starSize)
