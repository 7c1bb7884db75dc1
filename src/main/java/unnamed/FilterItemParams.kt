package unnamed

/**
 * A row of a filter list; [type] picks its view holder.
 */
interface FilterItemParams {
    val id: String
    val key: Any?
    val type: SelectionStyle

    companion object {
        @JvmStatic
        fun divider(): FilterItemParams = SpaceViewParams(SpaceType.DIVIDER)

        /**
         * The value of the checked option of a group; null when none is checked.
         */
        @JvmStatic
        fun selectedValue(group: List<CompoundButtonParams>): String? = group.firstOrNull { it.checked }?.value

        /**
         * Checks the group's default option when no other option is checked, and unchecks it
         * otherwise.
         */
        @JvmStatic
        fun updateGroup(group: List<CompoundButtonParams>) {
            val anyChecked = group.any { it.checked && !it.isDefault }
            group.filter { it.isDefault }.forEach { it.checked = !anyChecked }
        }
    }
}
