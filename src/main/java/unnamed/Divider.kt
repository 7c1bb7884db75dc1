package unnamed

/**
 * Without an explicit id, each divider gets a fresh DividerItemId.
 */
data class Divider(val itemId: ItemId = DividerItemId()) : SettingsListItem(itemId)
