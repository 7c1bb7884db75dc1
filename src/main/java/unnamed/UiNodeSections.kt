package unnamed

/** The items a key-list screen draws inside its top bar. */
val UiNode.listItems: List<GroupItem2>
    get() = topBar

/** The items a key-list screen draws below its top bar. */
val UiNode.sectionItems: List<GroupItem2>
    get() = content
