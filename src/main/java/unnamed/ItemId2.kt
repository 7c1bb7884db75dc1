package unnamed

/** The id of a list row (video button, chevron row): the list screens' row id. */
typealias ItemId2 = ItemId
