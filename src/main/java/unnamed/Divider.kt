/*
 * Declares a settings list entry whose id defaults to a new DividerItemId.
 */
package unnamed

data class Divider(override val itemId: ItemId = DividerItemId()) : SettingsListItem(itemId)
