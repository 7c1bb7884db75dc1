/*
 * Edit command that removes a count of code points before the selection start and after the
 * selection end of a text buffer. applyTo turns each code point count into a char count, treating
 * an adjacent high and low surrogate as one code point, then deletes both ranges; equality,
 * hashing and toString cover the two counts.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand
implements EditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Both counts are stored before this check, but a negative one throws
        // IllegalArgumentException naming both values, so no instance with a negative count is
        // returned.
        if (lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            return;
        }
        throw new IllegalArgumentException(StringUtils2.joinInts(lengthBeforeCursor, lengthAfterCursor, "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ", " and ", " respectively.").toString());
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        // count chars before the cursor, taking a surrogate pair as one code point
        int beforeLength = 0;
        // Example: text a, an emoji stored as a surrogate pair, then b, cursor at 3, one code
        // point requested: next is 1, chars 1 and 2 form the pair, so beforeLength becomes 2 and
        // delete(1, 3) removes the whole emoji.
        for (int i = 0; i < this.lengthBeforeCursor; ++i) {
            int next = beforeLength + 1;
            int selectionStart = buffer.selectionStart;
            if (selectionStart > next) {
                char high = buffer.charAt(selectionStart - next - 1);
                char low = buffer.charAt(buffer.selectionStart - next);
                if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                    beforeLength += 2;
                } else {
                    beforeLength = next;
                }
            } else {
                beforeLength = next;
            }
            // Once the counted chars reach selectionStart, any remaining requested code points are
            // dropped.
            if (beforeLength == buffer.selectionStart) {
                break;
            }
        }
        int afterLength = 0;
        for (int i = 0; i < this.lengthAfterCursor; ++i) {
            int next = afterLength + 1;
            int end = buffer.selectionEnd + next;
            TextBuffer text = buffer.text;
            // A pair is checked only when a char exists beyond the next one; otherwise the step
            // counts one char, and the loop ends when the counted chars reach the text's length.
            if (end < text.length()) {
                char high = buffer.charAt(buffer.selectionEnd + next - 1);
                char low = buffer.charAt(buffer.selectionEnd + next);
                if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                    afterLength += 2;
                } else {
                    afterLength = next;
                }
            } else {
                afterLength = next;
            }
            if (buffer.selectionEnd + afterLength == text.length()) {
                break;
            }
        }
        int selectionEnd = buffer.selectionEnd;
        // The after range goes first: it lies at or past selectionEnd, so the before range's
        // indices stay unchanged, and selectionStart is read again only afterwards.
        buffer.delete(selectionEnd, afterLength + selectionEnd);
        int selectionStart = buffer.selectionStart;
        buffer.delete(selectionStart - beforeLength, selectionStart);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand other = (DeleteSurroundingCodePointsCommand)object;
        if (this.lengthBeforeCursor != other.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return this.lengthAfterCursor + this.lengthBeforeCursor * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        stringBuilder.append(this.lengthBeforeCursor);
        stringBuilder.append(", lengthAfterCursor=");
        return StringUtils2.appendAndClose(stringBuilder, this.lengthAfterCursor, ')');
    }
}
