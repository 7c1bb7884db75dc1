package unnamed

/** A button row: its label, leading and trailing icons, and whether it shows progress. */
data class ActionButton3(
    val label: String?,
    val icon: Int,
    val trailingIcon: Int,
    val loading: Boolean = false,
)
