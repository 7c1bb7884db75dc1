package unnamed

/** What a drawer shows: its items, one under the other. */
data class DrawerContent(val items: List<Any>)
