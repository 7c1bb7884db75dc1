package unnamed

/** A checkbox row that carries its own item id. */
data class CheckBoxItem2(val itemId: ItemId, val checkBox: CheckBoxItemData) : AboutSeekersListItem(itemId)
