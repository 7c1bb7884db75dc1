/*
 * Replaces a range of the edit buffer with text and then moves the cursor relative to it. The
 * range starts at the value read as compositionStart when that is not -1, otherwise at the value
 * read as selectionStart, and nonempty text is then marked over its own length from that start.
 */
package unnamed

class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int,
) : xf0 {

    val a = Am(text)

    override fun a(buffer: Qg0) {

        val compositionStart = buffer.d
        if (compositionStart != -1) {

            buffer.d(a.d, compositionStart, buffer.e)

            if (a.d.isNotEmpty())
                buffer.e(compositionStart, a.d.length + compositionStart)
        } else {

            val selectionStart = buffer.b
            buffer.d(a.d, selectionStart, buffer.c)

            if (a.d.isNotEmpty())
                buffer.e(selectionStart, a.d.length + selectionStart)
        }

        // When b and c differ the cursor is -1 before clamping.
        val cursor = if (buffer.b == buffer.c) buffer.c else -1
        // With cursor 5 and text "ab", newCursorPosition 1 gives 5 and 0 gives 3; the result is
        // clamped to between 0 and buffer.a.b().
        val newCursor = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - a.d.length
        }.coerceIn(0, buffer.a.b())
        buffer.f(newCursor, newCursor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (a.d != other.a.d) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.d.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(" +
            "text='${a.d}', " +
            "newCursorPosition=$newCursorPosition)"
    }
}
