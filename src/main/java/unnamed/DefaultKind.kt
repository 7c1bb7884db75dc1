package unnamed

/**
 * One callback type covers four item types. The kind picks the cast, and any value above 2 means
 * RoomData.
 */
class DefaultKind(@JvmField val kind: Int) : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
    /**
     * Compares whole items with equals, whereas m below compares only the ids.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                // Both casts throw ClassCastException if the items are not the type that kind
                // expects.
                val oldItem = oldItem as SearchStatusBase
                val newItem = newItem as SearchStatusBase

                oldItem == newItem
            }
            1 -> {
                val oldItem = oldItem as NamedBase
                val newItem = newItem as NamedBase

                oldItem == newItem
            }
            2 -> {
                val oldItem = oldItem as SettingsListItem
                val newItem = newItem as SettingsListItem

                oldItem == newItem
            } else -> {
                val oldItem = oldItem as RoomData
                val newItem = newItem as RoomData

                oldItem == newItem
            }
        }
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return when (kind) {
            0 -> {
                val oldItem = oldItem as SearchStatusBase
                val newItem = newItem as SearchStatusBase

                // Items with the same id match here even when their contents differ. The contents
                // are left to l.
                oldItem.id == newItem.id
            }
            1 -> {
                val oldItem = oldItem as NamedBase
                val newItem = newItem as NamedBase

                oldItem.id == newItem.id
            }
            2 -> {
                val oldItem = oldItem as SettingsListItem
                val newItem = newItem as SettingsListItem

                oldItem.id == newItem.id
            } else -> {
                val oldItem = oldItem as RoomData
                val newItem = newItem as RoomData

                oldItem.id == newItem.id
            }
        }
    }
}
