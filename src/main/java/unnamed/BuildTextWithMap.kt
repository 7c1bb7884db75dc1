package unnamed

/** A plain label whose text may be missing; without text it is kept in place but shows nothing. */
fun Label.Companion.buildTextWithMap(text: String?): Label = factory.buildPlainText(text ?: "").copy(text = text)
