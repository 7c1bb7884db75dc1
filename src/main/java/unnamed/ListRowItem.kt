package unnamed

/** A row of a form list: title and/or text, optional start and end icons, and its click key. */
data class ListRowItem(
    val title: String? = null,
    val text: String? = null,
    val startIcon: IconItem? = null,
    val checked: Boolean = false,
    val enabled: Boolean = false,
    val endIcon: IconItem? = null,
    @get:JvmName("keyValue") val key: Any? = null,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
