package unnamed

/** Builds the text items of the list screens on [TextItem]'s styles. */
object TextItemFactory {

    /** A body text, [alignment] aligned, taking the whole width when [fillMaxWidth]. */
    @JvmStatic
    fun styledText(
        factory: TextItemFactory,
        text: String?,
        annotated: AnnotatedText?,
        alignment: TextAlignment?,
        fillMaxWidth: Boolean,
        key: ActivityResult?,
        defaultsMask: Int,
    ): TextItem = factory.body(text, annotated).copy(textAlign = alignment, fillMaxWidth = fillMaxWidth, key = key)

    /** A body text; the style arguments (sizes, colours, paddings, flags) keep the text's defaults. */
    @JvmStatic
    fun textItem(
        factory: TextItemFactory,
        text: String?,
        annotated: AnnotatedText?,
        textSize: Float,
        textColor: Int,
        fontWeight: Int,
        letterSpacing: Float,
        lineSpacingExtra: Float,
        maxLines: Int?,
        start: Float,
        end: Float,
        top: Float,
        bottom: Float,
        fillMaxWidth: Boolean,
        lineThrough: Boolean,
        backgroundColor: Int?,
        roundedTopBorder: Boolean,
        textAlign: TextAlignment?,
        selectable: Boolean,
        key: ActivityResult?,
        keys: Map<*, *>?,
        defaultsMask: Int,
    ): TextItem = factory.body(text, annotated)

    /** An icon with a text beside it. */
    @JvmStatic
    fun iconText(iconRes: Int, text: String): RowItem2 = RowItem2(IconFactory.icon(iconRes), TextItem.text(text))

    fun body(text: String?, annotated: AnnotatedText? = null): TextItem = TextItem.body(text, annotated)

    /** A section header. */
    fun header(text: String?): TextItem = TextItem.headline(text)
}

/** The factory the list builders reach through [TextItem]. */
val TextItem.Companion.factory: TextItemFactory get() = TextItemFactory
