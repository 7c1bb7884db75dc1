package unnamed

/** A card sheet's state: its header and the items listed under it (null before they load). */
data class ContentModel2(val header: Any?, val items: List<ContentItem>?)
