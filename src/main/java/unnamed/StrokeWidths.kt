package unnamed

/** Line widths in dp of progress indicators. */
object StrokeWidths {
    const val THIN = 2f
    const val standard = 2f
    const val thick = 4f
    const val progressIndicator = 4f
}
