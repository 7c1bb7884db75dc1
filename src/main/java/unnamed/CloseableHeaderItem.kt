package unnamed

/** A list's header row: its title and a close button. */
data class CloseableHeaderItem(val title: Label) : GroupItem2
