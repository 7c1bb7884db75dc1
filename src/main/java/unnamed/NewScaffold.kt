package unnamed

/** A screen of [body] rows under [toolbar]. */
fun UiNode.Companion.newScaffold(toolbar: GroupItem2?, body: List<*>): UiNode =
    FlagResolver.newScaffold(topBar = toolbar, content = body)
