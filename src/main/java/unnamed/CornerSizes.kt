package unnamed

/** Sizes in dp of progress indicators and their padding. */
object CornerSizes {
    const val regular = 16f
    const val c = 20f
    const val large = 24f
    const val progressIndicatorPadding = 8f
}
