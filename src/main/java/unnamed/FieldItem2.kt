package unnamed

/** A row of the featured-ads form; [itemId] says which field the row holds. */
open class FieldItem2(val itemId: ListItem.ViewKey) : ListItem(itemId)
