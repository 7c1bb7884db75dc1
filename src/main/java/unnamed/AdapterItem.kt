package unnamed

/** A row of the search suggestions list. */
typealias AdapterItem = GroupItem
