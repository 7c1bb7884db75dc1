package unnamed

/** The plain paragraph the extra listings sheets show their messages in. */
object OfferSheetBuilder {
    fun message(text: String): TextItem = TextItem.paragraph(text)
}

/** Text item presets. */
object TextItemDefaults {
    val paragraph: TextItem = TextItem.paragraph()
}
