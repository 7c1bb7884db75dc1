package unnamed

/** A list row that holds a group of items drawn together, such as the advertiser card. */
data class ItemsHolder(val items: List<UiItem2>) : GroupItem2
