package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Passes to [ug] the bounds of the character at the mapped cursor offset, falling back to the
 * previous character at the end of the text and to a default-height box when the text is empty.
 */
internal suspend fun PriceSearchCoroutine(
    ug: Alignment,
    pf: TextFieldValue,
    lf: ScreenState,
    rf: TextLayoutHolder,
    oe: ThemeColors,
) {
    val layoutCoordinates = lf.metrics
    val layoutResult = rf.layout
    val offset = IndexMapping.map(pf.cursor)
    val index = oe.colorAt(offset)
    val bounds = when {
        // Offsets inside the text use their own character; the text end uses the previous
        // character, so a cursor after the last character still gets bounds.
        index < layoutResult.paragraph.text.string.length -> layoutResult.boundsAt(index)
        index != 0 -> layoutResult.boundsAt(index - 1)
        else -> {
            val widthHint = PackedSize.pack(layoutCoordinates.density, layoutCoordinates.widthHint, layoutCoordinates.heightHint)
            // Empty text has no character to measure, so a box one unit wide is built whose height
            // is the low 32 bits of the packed value.
            Bounds(0.0f, 0.0f, 1.0f, (widthHint and 0xFFFFFFFFL).toInt())
        }
    }
    ug.place(bounds)
}
