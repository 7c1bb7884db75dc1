/*
 * Marker holding one HeaderContent, with equality and hash taken from that content alone, so
 * instances with equal text compare equal.
 */
package unnamed

class MessageItem2(val text: HeaderContent) : AbstractMarker() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageItem2) return false

        return when {
            text != other.text -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Message(text=$text)"
    }
}
