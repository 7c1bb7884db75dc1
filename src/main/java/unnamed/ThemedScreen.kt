package unnamed

/** A screen of the main tabs: it reacts to its tab being selected again and names its theme. */
interface ThemedScreen {
    fun onReselected()

    fun getTheme(fullScreen: Boolean): Int
}
