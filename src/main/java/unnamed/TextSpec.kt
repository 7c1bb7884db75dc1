package unnamed

/** A text with the style it is drawn in: its colour, a strike-through and its size (sp); null keeps the default. */
data class TextSpec(
    val text: String,
    val color: Int? = null,
    val strikeThrough: Boolean = false,
    val textSize: Float? = null,
) {
    companion object {
        fun plain(text: String): TextSpec = TextSpec(text)

        fun styled(text: String, color: Int? = null, strikeThrough: Boolean = false, textSize: Float? = null): TextSpec =
            TextSpec(text, color, strikeThrough, textSize)
    }
}
