package unnamed

/** A section title row of the advert details list. */
data class TitleItem2(override val id: Identifier, val title: String) : Identifiable2
