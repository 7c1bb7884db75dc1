package unnamed

/** A row with a switch: its label and icon, whether it is on, and whether the user can change it. */
data class ToggleRow(
    val text: Label,
    val icon: IconItem?,
    val checked: Boolean,
    val enabled: Boolean,
    @get:JvmName("keyValue") val key: Any?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}

object ToggleFactory {
    @JvmStatic
    fun toggle(text: String, enabled: Boolean = true, checked: Boolean, icon: IconItem? = null, key: Any? = null): ToggleRow =
        ToggleRow(Label.styled(text), icon, checked, enabled, key)
}
