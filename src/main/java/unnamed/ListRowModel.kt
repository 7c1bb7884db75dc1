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
data class HighlightModel(val colorRes: Int, val width: Float, val corners: CornerRadii)

/** Corner radii (dp) of a shape, starting at the top start corner. */
data class CornerRadii(val topStart: Float, val topEnd: Float, val bottomEnd: Float, val bottomStart: Float) {
    companion object {
        val standard = CornerRadii(Dimens.small, Dimens.small, Dimens.small, Dimens.small)
    }
}

/** The text style of a row title. */
enum class TextAppearance { REGULAR, BOLD }
