package unnamed

/** A paragraph of [text] set in [style]. */
fun AdvertFormFields.Companion.styled(text: String, style: Any): SheetParagraph = TextSpans.styled(text, style)
