package unnamed

/** The node's items pinned above its content (its top bar). */
val UiNode.pinnedItems: List<GroupItem2>
    get() = topBar
