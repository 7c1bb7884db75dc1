package unnamed

/** A divider row of the advert details list. */
data class HeaderItem4(override val id: Identifier) : Identifiable2
