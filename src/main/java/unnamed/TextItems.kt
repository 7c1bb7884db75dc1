package unnamed

/** Text rows of the form lists. */
object TextItems {
    /** A text row showing [annotated] (or [text]); bit n of [defaultsMask] set means argument n takes its default, as with the other row factories. */
    fun styledText(
        text: String? = null,
        annotated: AnnotatedText? = null,
        @Suppress("UNUSED_PARAMETER") maxLines: Int = 0,
        @Suppress("UNUSED_PARAMETER") start: Any? = null,
        @Suppress("UNUSED_PARAMETER") end: Any? = null,
        key: Any? = null,
        defaultsMask: Int = 0,
    ): TextItem = TextItem.create(
        text = if ((defaultsMask and 1) != 0) null else text,
        spannedText = if ((defaultsMask and 2) != 0) null else annotated,
        key = if ((defaultsMask and 0x20) != 0) null else key as? ActivityResult,
    )
}
