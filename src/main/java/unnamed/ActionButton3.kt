package unnamed

/** A button row as the action button holder binds it. */
typealias ActionButton3 = ActionButtonItem
