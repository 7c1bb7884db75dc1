/*
 * Settings list item for a section heading. Its id is always SECTION, and the hash combines that
 * id with header.
 */
package unnamed

data class SectionHeader(
    val header: SectionHeaderItem
) : SettingItem {
    override val id: AdvertId3
        get() = SettingsItemId.SECTION

    override fun hashCode(): Int = id.hashCode() * 31 + header.hashCode()

    override fun toString(): String = "SectionHeader(id=$id, header=$header)"
}
