package unnamed

/** The space above a section of the advert details. */
data class SectionSpaceItem(val key: Any)

/** The title line of a section of the advert details. */
data class SectionTitleItem(val key: Any, val title: String)
