package unnamed

/** An icon beside a text, with the margins and sizes the row lays them out with. */
data class IconFactoryResult(
    val icon: IconItem,
    val label: Label,
    val topMargin: Float,
    val iconSize: Float,
    val flag: Boolean,
    val stacked: Float,
    val leftMargin: Float,
    val gap: Int?,
) {
    companion object {
        @JvmField
        val factory: UiComponentFactory = Label.factory
    }
}

/** A list row: an icon, a title, a content text, an optional info text and button, and its key. */
data class ListEntry(
    val id: java.io.Serializable,
    val icon: IconItem,
    val title: Label,
    val content: Label,
    val info: Label?,
    val button: ButtonState?,
    val backgroundColor: Int,
    val linksOverride: Boolean,
    val start: Float,
    val end: Float,
    val key: ActionHandler,
)
