package unnamed

/** The mark put before a line of body text. */
enum class TextMarker(val prefix: String) {
    BULLET("\u2022 "),
}

/** [text] with [marker] before it. */
fun TextStyles.styled(text: String, marker: TextMarker): String = marker.prefix + text

/** A line of body text of a sheet. */
fun LabelFormatter.Companion.bodyItem(text: String): TextItem = PropertyOfferedAdvertBuilder.bodyText(text)
