/*
 * Settings list item pairing a serializable id with subtitled button data.
 */
package unnamed

data class SubtitledButton(override val itemId: java.io.Serializable, val button: SubtitledButtonData) : SettingsListItem(itemId)
