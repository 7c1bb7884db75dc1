package unnamed

/** A list row: its icon, title, optional subtitle and highlight, and its click. */
data class ListRowModel(
    val icon: IconItem,
    val title: Label,
    val subtitle: Label?,
    val highlight: HighlightModel?,
    val onClick: ClickAction?,
)

/** The outline that highlights a row: its colour, width (dp) and corner radii. */
data class HighlightModel(val colorRes: Int, val width: Float, val corners: CornerShape)

/** The corner radii of a shape, starting at the top left corner. */
typealias CornerRadii = CornerShape

/** The corner radii the screens use. */
object CornerRadiusDefaults {
    val standard = CornerShape(Dimens.small, Dimens.small, Dimens.small, Dimens.small)
}

/** The text style of a row title. */
enum class TextAppearance { REGULAR, BOLD }
