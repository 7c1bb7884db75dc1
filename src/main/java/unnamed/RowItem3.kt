package unnamed

/** A sheet row: a title, the value shown beside it, an optional chevron and the click it sends. */
data class RowItem3(
    val title: String,
    val value: Any? = null,
    val showChevron: Boolean = false,
    val onClick: ActivityResult? = null,
) {
    companion object {
        fun create(title: String, value: Any? = null, showChevron: Boolean = false, onClick: ActivityResult? = null): RowItem3 =
            RowItem3(title, value, showChevron, onClick)
    }
}
