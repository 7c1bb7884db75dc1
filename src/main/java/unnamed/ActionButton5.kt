package unnamed

/** A tile of the featured advert's details; [content] tells which stats page or sheet it opens. */
data class ActionButton5(val itemId: ItemId3, val content: Any?) : ListItem(itemId)
