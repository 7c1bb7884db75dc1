package unnamed

/** The key a clickable row hands back when it is clicked. */
typealias ActionKey = ItemKey
