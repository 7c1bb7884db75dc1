package unnamed

/** A tap on an item of the advert photos screen: the item's click key goes to the screen as an action. */
fun PhotoViewModel2.onClick(item: Any?) {
    if (item != null) send(item)
}

/** The photos screen keeps no list position of its own; the renderer uses its default. */
val PhotoViewModel2.listState: Any? get() = null
