package unnamed

/** A coloured badge with a label, such as "Recommended" on an upgrade option. */
data class BadgeItem3(
    val labelText: Label,
    val colorRes: Int,
    val icon: IconItem? = null,
    val style: BadgeStyle,
)

/** How a badge is drawn: corner radius and inner padding, in dp. */
open class BadgeStyle(val cornerRadius: Float, val horizontalPadding: Float, val verticalPadding: Float)

/** The badge style of the upgrade cards. */
object DefaultBadgeStyle : BadgeStyle(4f, 8f, 2f)
