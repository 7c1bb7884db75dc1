package unnamed

import androidx.compose.ui.text.AnnotatedString

/** Range helpers for splitting a styled text into paragraphs. */
object StyledTextUtils {
    /** The span styles of [text] that fall in [start, end), with offsets relative to start. */
    fun localSpanStyles(text: AnnotatedString, start: Int, end: Int): List<*> =
        text.subSequence(start, end).spanStyles

    /** Whether [lStart, lEnd) and [rStart, rEnd) overlap; an empty range at the other's start counts. */
    fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        ((lStart == lEnd) or (rStart == rEnd) and (lStart == rStart)) or ((lStart < rEnd) and (rStart < lEnd))
}
