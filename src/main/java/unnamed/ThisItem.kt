package unnamed

/** A row of the labels sheet's list. */
typealias ThisItem = ActionItem
