package unnamed

/** The orange option row (see [createOrangeRow] on CompoundButtonItem), reached through the shared helper instance. */
fun AppHelpers.createOrangeRow(text: String, selected: Boolean, onSwitched: Any?): CompoundButtonItem =
    CompoundButtonItem.createOrangeRow(text, selected, onSwitched)
