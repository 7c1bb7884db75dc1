package unnamed

/** A row that sends [key] when tapped. */
data class ActionRowItem(val key: ActionKey, val config: ActionRowConfig)
