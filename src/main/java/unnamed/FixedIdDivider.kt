/*
 * Settings divider; default instances share the DIVIDER id and are equal.
 */
package unnamed

data class FixedIdDivider(
    override val id: SettingsItemId = SettingsItemId.DIVIDER
) : SettingItem {
    override fun toString(): String = "Divider(id=$id)"
}
