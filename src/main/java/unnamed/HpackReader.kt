package unnamed

import java.io.EOFException
import java.io.IOException
import okio.buffer

class HpackReader(source: Source) {

    /** Every entry passed to [insertEntry], in order. */
    val encodedHeaders = ArrayList<Header>()

    val source: BufferedSource = source.buffer()
    var headerCount = 0

    /** Current encoded size of all entries. */
    var dynamicTableSize = 0
    /** Maximum encoded size of the dynamic table. */
    var maxDynamicTableSize = 4096
    /**
     * Entries fill from the end toward the start; the head is the next free slot, one before the
     * newest entry.
     */
    var dynamicTable = arrayOfNulls<Header>(8)
    var dynamicTableHead = dynamicTable.size - 1

    /**
     * Reads a length-prefixed string, Huffman-decoding it when the high bit of the first byte is
     * set.
     */
    @Throws(EOFException::class)
    fun readByteString(): ByteString {
        val first: Byte = source.readByte()
        val firstByte = first.toInt()
        val huffman: Boolean = (firstByte and 0x80) == 0x80 // 1NNNNNNN
        // The low seven bits hold the length; 127 in them means more length bytes follow.
        val l = readInt(firstByte and 127, 127).toLong()
        val result: ByteString
        result = if (!huffman) source.readByteString(l) else {
            val buffer = Buffer()
            val root = Huffman.root
            var base = root
            var b2Bits = 0
            var i = 0
            var count: Long = 0
            while (count < l) {
                val nextByte: Byte = source.readByte()
                // Bits build up in an integer; the top eight unread bits index the node's children
                // each step.
                b2Bits = b2Bits shl 8 or (nextByte.toInt() and 0xff)
                i += 8
                while (i >= 8) {
                    val value: HuffmanNode = base.children!![b2Bits ushr i - 8 and 0xff]!!
                    if (value.children == null) {
                        buffer.writeByte(value.symbol)
                        // A leaf consumes only its own code length, so leftover bits are read
                        // again from the root.
                        i -= value.terminalBitCount
                        base = root
                    } else {
                        i -= 8
                        base = value
                    }
                }
                count++
            }

            // Pad with zeroes to the next byte.
            while (i > 0) {
                val value: HuffmanNode = base.children!![b2Bits shl 8 - i and 0xff]!!
                // Stops at padding that does not end a whole symbol and is shorter than a code.
                if (value.children != null || value.terminalBitCount > i) {
                    break
                }
                buffer.writeByte(value.symbol)
                i -= value.terminalBitCount
                base = root
            }
            buffer.readByteString(buffer.size)
        }
        return result
    }


    /**
     * Reads an integer whose first bits are stored in the first byte and whose remaining bits
     * follow in groups of seven.
     *
     * @param firstByte the first byte of the integer.
     * @param prefixMask the mask of the bits of the first byte that belong to the integer.
     */
    @Throws(EOFException::class)
    fun readInt(firstByte: Int, prefixMask: Int): Int {
        val prefix = firstByte and prefixMask
        // A prefix under the mask is the whole value; e.g. mask 31 and prefix 10 gives 10.
        if (prefix < prefixMask) {
            return prefix // This was a single byte value.
        }

        // This is a multibyte value. Read 7 bits at a time.
        var result = prefixMask
        var shift = 0
        while (true) {

            val b: Int = source.readByte().toInt() and 0xff
            if (b and 0x80 != 0) {// 0x80 is 10000000
                val i = 0x7f and b
                val j = i shl shift
                // Seven bits per byte, least significant group first; e.g. mask 31 then bytes
                // 0x9A, 0x0A give 31 + 26 + 1280 = 1337.
                result += j
                shift += 7
            } else {
                return result + (b shl shift) // Last byte.
            }
        }
    }


    /** Returns the number of entries evicted. */
    fun evictEntries(bytesToEvict: Int): Int {
        var bytesToEvict = bytesToEvict
        var entriesToEvict = 0
        if (bytesToEvict > 0) {
            // determine how many headers need to be evicted.
            var j = dynamicTable.size - 1
            // Evicts the oldest entries, at the array's end, until enough bytes are freed.
            while (j >= dynamicTableHead && bytesToEvict > 0) {
                bytesToEvict -= dynamicTable[j]!!.hpackSize
                dynamicTableSize -= dynamicTable[j]!!.hpackSize
                headerCount--
                entriesToEvict++
                j--
            }
            // Remaining entries move toward the end so the oldest surviving entry sits in the last
            // slot again.
            System.arraycopy(
                dynamicTable, dynamicTableHead + 1, dynamicTable, dynamicTableHead + 1 + entriesToEvict,
                headerCount
            )
            dynamicTableHead += entriesToEvict
        }
        return entriesToEvict
    }

    @Throws(IOException::class)
    fun getHeader(index: Int): ByteString {
        val result: ByteString
        if (index >= 0 && index <= Hpack.STATIC_HEADER_TABLE.size - 1) {
            result = Hpack.STATIC_HEADER_TABLE[index].name
        } else {
            // Indices after the static table count from the newest dynamic entry, found just after
            // the head.
            val dynamicTableIndex = dynamicTableHead + 1 + (index - Hpack.STATIC_HEADER_TABLE.size)
            if (dynamicTableIndex >= 0 && dynamicTableIndex <= dynamicTable.size - 1) {
                result = dynamicTable[dynamicTableIndex]!!.name
            } else {
                // The message reports the index one-based.
                throw IOException("Header index too large " + (index + 1))
            }
        }
        return result
    }

    // an entry larger than the max size clears the dynamic table instead of being stored
    fun insertEntry(entry: Header) {
        encodedHeaders.add(entry)
        if (entry.hpackSize > maxDynamicTableSize) {
            // entry is too big for dynamic table, can clear the dynamic table
            dynamicTable.fill(null)
            dynamicTableHead = dynamicTable.size - 1
            headerCount = 0
            dynamicTableSize = 0
            return
        }
        // Only the bytes beyond the maximum are evicted; a zero or negative value evicts nothing.
        val k = entry.hpackSize + dynamicTableSize - maxDynamicTableSize
        evictEntries(k)
        if (headerCount + 1 > dynamicTable.size) {
            // if full, resize
            val doubled = arrayOfNulls<Header>(dynamicTable.size * 2)
            // Old entries are copied into the upper half, leaving the lower half free for new
            // inserts.
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
            dynamicTableHead = dynamicTable.size - 1
            dynamicTable = doubled
        }
        dynamicTable[dynamicTableHead--] = entry
        headerCount++
        dynamicTableSize += entry.hpackSize
    }
}
