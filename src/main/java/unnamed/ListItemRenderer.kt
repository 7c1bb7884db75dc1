package unnamed

/** A screen that draws its list items and server-driven UI nodes into the composer it is given. */
interface ListItemRenderer {
    fun renderItem(item: GroupItem2, composer: UiComposer, changed: Int)

    fun renderUi(ui: UiNode, composer: UiComposer, changed: Int)

    fun renderUiVariant(ui: UiNode, composer: UiComposer, changed: Int)
}
