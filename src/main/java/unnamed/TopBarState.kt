package unnamed

/** A screen's top bar: its title, navigation icon, action icons and key. */
data class TopBarState(
    val title: String?,
    val navigationIcon: Int,
    val actions: List<Any?>,
    val key: Any?,
)

/** An action icon of a top bar. */
typealias TopBarAction = IconItem
