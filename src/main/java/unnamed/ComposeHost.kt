package unnamed

/** A screen that lays its compose grid out in columns. */
interface ComposeHost {
    fun spanCount(isTablet: Boolean): Int
}
