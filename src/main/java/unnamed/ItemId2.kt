package unnamed

/** A list item id whose instances are told apart by identity (the style and kind constants). */
open class ItemId2 : ItemId()
