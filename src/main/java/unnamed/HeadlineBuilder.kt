package unnamed

/** Headline labels of the listing screens. */
object HeadlineBuilder {
    fun headline(text: String, style: Any): Label = Label.buildPlainText(text).copy(fontWeight = 700)
}
