package unnamed

/** A screen that tells its host which theme to use and can close itself. */
interface ThemeProvider {
    fun getThemeResId(isSearchFunctionality: Boolean): Int

    fun close()
}
