package unnamed

/** Sizes the screens give their icons, in dp. */
object IconDefaults {
    const val starSize = 16f

    /** A badge's leading icon: star-sized, untinted. */
    val badgeStyle = IconItem(0, size = starSize)
}
