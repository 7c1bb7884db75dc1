package unnamed

data class FixedIdDivider(
    override val dividerId: SettingItemId = StringUtils.DIVIDER
) : SettingItem {
    /**
     * Only the id is printed.
     */
    override fun toString(): String = "Divider(id=$dividerId)"
}
