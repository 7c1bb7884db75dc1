package unnamed

import java.text.BreakIterator

/** Text and size helpers of the text field and animation kinds (as Compose's own text and geometry helpers do it). */
object ComposeViewHelper {
    private const val UNSPECIFIED_PACKED = 0x7FC00000_7FC00000L

    /** The character boundary before [index] in [text], or -1 when there is none. */
    fun previousBoundary(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.preceding(index)
    }

    /** The character boundary after [index] in [text], or -1 when there is none. */
    fun nextBoundary(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(index)
    }

    /** Two floats packed into one long, the first in the high half. */
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    /** False for the packed value that stands for an unspecified size. */
    fun isSpecified(packed: Long): Boolean = packed != UNSPECIFIED_PACKED
}
