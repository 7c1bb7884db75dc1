package unnamed

/** A form list row; the callers' trailing defaults mask is accepted, the defaults being given here. */
fun ListRows.row(
    title: String? = null,
    text: String? = null,
    startIcon: IconItem? = null,
    checked: Boolean = false,
    enabled: Boolean = false,
    endIcon: IconItem? = null,
    key: Any? = null,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0,
): ListRowItem = ListRowItem(title, text, startIcon, checked, enabled, endIcon, key)
