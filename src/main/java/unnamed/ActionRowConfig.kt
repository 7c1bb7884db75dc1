package unnamed

/** What an action row shows: its text and the icon at its end. */
data class ActionRowConfig(val text: String, val trailingIconRes: Int? = null)
