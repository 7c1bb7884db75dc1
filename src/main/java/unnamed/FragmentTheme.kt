package unnamed

/** A tab's fragment: told when its tab is selected, and asked for its theme. */
interface FragmentTheme {
    fun onScreenSelected()

    fun themeFor(flag: Boolean): Int
}
