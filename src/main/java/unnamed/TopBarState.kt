package unnamed

/** A screen's top bar: its title, navigation icon, action icons and key. */
data class TopBarState(
    val title: String?,
    val navigationIcon: Int,
    val actions: List<Any?>,
    @get:JvmName("topBarKey") val key: Any?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}

/** An action icon of a top bar. */
typealias TopBarAction = IconItem
