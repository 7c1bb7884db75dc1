package unnamed

/**
 * Tint of a filter's check box or radio button: orange for options, grey for "no preference".
 */
enum class ColorTheme {
    ORANGE,
    GRAY
}
