package unnamed

/** A row with a title, subtitle and icons, under its list key. */
data class RowItem4(val key: ListKey, val data: RowData)

/** An info line: an icon, a title, the space above and below it, and what a click sends. */
data class InfoItem2(val icon: Int, val title: String, val paddingTop: Float, val paddingBottom: Float, val key: ItemKey?)

/** A section header's title and the space above and below it, in pixels. */
data class HeaderData4(val title: String, val paddingTop: Int, val paddingBottom: Int, val mask: Int)

/** A section header of a list, under its key. */
data class HeaderItem9(val key: Any, val data: HeaderData4)

/** A divider line of a list, under its key. */
class DividerItem9(id: Any) : ListItem(id)
