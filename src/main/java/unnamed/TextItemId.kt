package unnamed

/** The id shared by every text row of the listing sort list. */
object TextItemId : ItemId("TEXT")
