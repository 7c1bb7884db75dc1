package unnamed

/** A tappable row showing a label, its current value and a trailing icon. */
data class ActionRow2(
    val label: String?,
    val value: String? = null,
    val trailingIcon: Int = 0,
)
