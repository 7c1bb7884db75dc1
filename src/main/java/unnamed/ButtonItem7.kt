package unnamed

/**
 * A footer button of a settings section: its icon and label, background and text colours, the
 * spinner shown while it works, border colour, elevation, paddings, whether it fills the width,
 * and the key its click sends.
 */
data class ButtonItem7(
    val icon: Int?,
    val label: Any?,
    val backgroundColor: Int,
    val textColor: Int,
    val loader: Loader?,
    val borderColor: Int,
    val elevation: Float,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val fillWidth: Boolean,
    @get:JvmName("keyValue") val key: Any? = null,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
