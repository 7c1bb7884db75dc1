package unnamed

/** Every leaf item of the screen model, in order. */
val UiNode.elements: List<GroupItem2>
    get() = flatContent
