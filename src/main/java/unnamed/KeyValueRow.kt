package unnamed

/** A row showing a title with its value under it; a clickable row sends [key] when tapped. */
data class KeyValueRowItem(
    val title: String,
    val value: String?,
    val clickable: Boolean,
    val loading: Boolean,
    val multiline: Boolean,
    override val key: ActivityResult?,
) : GhostItem

fun ComponentFactory.Companion.keyValueRow(
    title: String,
    value: String? = null,
    clickable: Boolean = false,
    loading: Boolean = false,
    multiline: Boolean = false,
    key: ActivityResult? = null,
): KeyValueRowItem = KeyValueRowItem(title, value, clickable, loading, multiline, key)
