package unnamed

/** The node's content items. */
val UiNode.items: List<GroupItem2>
    get() = content

/** This node drawn as a card inside another node when [embedded]. */
fun UiNode.copy(embedded: Boolean): UiNode = copy(card = embedded)
