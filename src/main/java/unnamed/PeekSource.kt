package unnamed

/**
 * A source that reads from the buffer of [upstream] without consuming it.
 */
class PeekSource(val upstream: SourceLocation) : Source {
    /**
     * Reads copy from upstream's own buffer, so peeked bytes stay there for upstream.
     */
    val buffer: Buffer = upstream.buffer()

    // `null` if the buffer is empty.
    var segment: Segment? = buffer.head

    // Position of [segment] when it was captured; -1 if there was none.
    var segmentPos = segment?.pos ?: -1

    var readOffset: Long = 0L
    var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // Source becomes invalid if there is an attempt to use upstream buffer
        check(
            segment == null || segment === buffer.head && segmentPos == buffer.head!!.pos,
        ) { "Peek source is invalid because upstream source was used" }
        if (byteCount == 0L) return 0L

        // Asks upstream to hold at least one byte past what was already peeked; returns -1 when it
        // can't.
        if (!upstream.request(readOffset + 1L)) return -1L
        // If the buffer was empty at creation, the head is captured now so that later use of
        // upstream can be detected.
        if (segment == null) {
            val head = buffer.head
            if (head != null) {
                segment = head
                segmentPos = head.pos
            }
        }

        // We can't exceed the amount peeked.
        val toCopy = minOf(byteCount, buffer.size - readOffset)

        // Skip already peeked bytes.
        buffer.copyTo(sink, readOffset, toCopy)
        readOffset += toCopy
        return toCopy
    }

    /** Close this [Source] without closing [upstream]. */
    override fun close() {
        closed = true
    }

    override fun timeout(): Timeout2 {
        return upstream.timeout()
    }
}
