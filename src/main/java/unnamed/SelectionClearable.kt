package unnamed

/** A photo grid screen: how many columns it lays out, and clearing the photos picked in it. */
interface SelectionClearable {
    fun getSpanCount(isPortrait: Boolean): Int

    fun clearSelection()
}
