package unnamed

/** The id of a row of a list screen: an [ItemKey] or a [ListItem.ViewKey]. */
typealias ItemId3 = Any
