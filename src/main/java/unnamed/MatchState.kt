package unnamed

import androidx.compose.ui.text.AnnotatedString
import java.text.BreakIterator

/**
 * The text of a field being edited and its [selection], a packed TextRange (start in the high 32
 * bits, end in the low 32 bits), with the word boundaries around the cursor that the delete-word
 * key commands use.
 */
class MatchState(val buffer: AnnotatedString, val selection: Long) {

    private val cursor: Int get() = (selection and 0xffffffffL).toInt()

    private fun words(): BreakIterator = BreakIterator.getWordInstance().also { it.setText(buffer.text) }

    /** Where the word before the cursor starts, or null when the cursor is at the start of the text. */
    fun start(): Int? {
        if (cursor <= 0) return null
        val offset = words().preceding(cursor.coerceAtMost(buffer.text.length))
        return if (offset == BreakIterator.DONE) null else offset
    }

    /** Where the word after the cursor ends, or null when the cursor is at the end of the text. */
    fun end(): Int? {
        if (cursor >= buffer.text.length) return null
        val offset = words().following(cursor.coerceAtLeast(0))
        return if (offset == BreakIterator.DONE) null else offset
    }
}
