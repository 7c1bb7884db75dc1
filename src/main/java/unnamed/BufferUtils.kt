package unnamed

abstract class BufferUtils {
    companion object {
        // Lowercase hexadecimal digits as UTF-8 bytes.
        @JvmField
        val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

        /**
         * Reads the first `byteCount` bytes as UTF-8 and skips the '\n' that follows them;
         * a '\r' right before the '\n' is dropped as well.
         */
        @JvmStatic
        fun readUtf8Line(h: SegmentBuffer, byteCount: Long): String {
            // byteCount is the index of the '\n'. A count of 0 reads an empty string and skips
            // only the '\n'.
            return if (byteCount > 0 && h.getByteAt(byteCount - 1) == 0x0D.toByte()) {
                // Read everything until '\r\n', then skip the '\r\n'.
                val result = h.readString(byteCount - 1, Charsets.UTF_8)
                h.skip(2) // Skip '\r\n'.
                result
            } else {
                // Read everything until '\n', then skip the '\n'.
                val result = h.readString(byteCount, Charsets.UTF_8)
                h.skip(1) // Skip '\n'.
                result
            }
        }

        // Returns the index of the longest option that prefixes the buffer, or -1 if none does.
        // Returns -2 instead when selectTruncated is set and more data is needed to decide.
        @JvmStatic
        fun selectPrefix(h: SegmentBuffer, options: SelectOptions, selectTruncated: Boolean): Int {
            val head: BufferSegment = h.head ?: return if (selectTruncated) -2 else -1

            var pos = head.pos
            var limit = head.limit
            // The trie is a flat int array. Each node starts with a word that is either a negative
            // scan length or a positive choice count, followed by the index of the option ending
            // there, or -1 if none does.
            val trie = options.trie!!
            var data = head.data
            var segment: BufferSegment? = head
            var prefixIndex = -1
            var triePos = 0

            navigate@ while (true) {
                val scanOrSelect = trie[triePos]
                val possiblePrefixIndex = trie[triePos + 1]
                triePos += 2
                // Remembers the longest option matched so far; it is returned when the input stops
                // matching.
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex
                }
                // segment becomes null once the whole buffer has been consumed, and the match ends
                // with the last prefix index found.
                if (segment == null) {
                    break
                }
                var nextStep = 0
                var nextPos: Int
                if (scanOrSelect < 0) {
                    // Scan: every byte of the run must match.
                    val trieLimit = -scanOrSelect + triePos
                    while (true) {
                        nextPos = pos + 1
                        val byte = data[pos].toInt() and 0xff
                        val nextTriePos = triePos + 1
                        if (byte != trie[triePos]) {
                            return prefixIndex
                        }
                        val scanComplete = nextTriePos == trieLimit
                        if (nextPos == limit) {
                            // Segments form a ring, so coming back to head means the buffer has
                            // run out.
                            segment = segment!!.next!!
                            nextPos = segment.pos
                            limit = segment.limit
                            data = segment.data
                            if (segment === head) {
                                // Running out partway through a scan means the data may be
                                // truncated.
                                if (!scanComplete) {
                                    break@navigate
                                }
                                segment = null
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos]
                            break
                        }
                        pos = nextPos
                        triePos = nextTriePos
                    }
                } else {
                    // Select: find the one choice matching the current byte.
                    nextPos = pos + 1
                    val byte = data[pos].toInt() and 0xff
                    val selectLimit = triePos + scanOrSelect
                    while (true) {
                        if (triePos == selectLimit) {
                            return prefixIndex
                        }
                        if (byte == trie[triePos]) {
                            // The choice bytes are followed by as many next-step entries, so the
                            // step for a choice sits scanOrSelect slots after its byte.
                            nextStep = trie[triePos + scanOrSelect]
                            if (nextPos == limit) {
                                segment = segment!!.next!!
                                nextPos = segment.pos
                                limit = segment.limit
                                data = segment.data
                                if (segment === head) {
                                    segment = null
                                }
                            }
                            break
                        }
                        triePos++
                    }
                }
                // A non-negative step is the index of a matched option. A negative step is the
                // negated trie position of the next node.
                if (nextStep >= 0) {
                    return nextStep
                }
                triePos = -nextStep
                pos = nextPos
            }
            if (selectTruncated) {
                return -2
            }
            return prefixIndex
        }
    }
}
