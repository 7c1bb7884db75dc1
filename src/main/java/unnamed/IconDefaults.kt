package unnamed

/** Sizes the screens give their icons, in dp. */
object IconDefaults {
    const val starSize = 16f
}
