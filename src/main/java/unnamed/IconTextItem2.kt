package unnamed

/** A listing feature row: an icon and its title, the title before the icon when [isTextStart]. */
data class IconTextItem2(val icon: IconItem, val title: Label, val isTextStart: Boolean = false)
