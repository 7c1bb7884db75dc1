/*
 * Open-addressing set of Long keys. Each slot has a control byte, packed eight per Long; the
 * byte's top bit is clear when the slot holds a key, and its low 7 bits then hold hash bits.
 * Lookups scan eight bytes at once and jump by growing steps. rehash rebuilds through initialize
 * and reinserts the held keys. equals, hashCode and toString visit only slots whose byte is below
 * 128.
 */
package unnamed

class LongHashSet(capacity: Int) {
    @JvmField
    var size = 0
    @JvmField
    var mask = 0
    @JvmField
    var growthLeft = 0
    @JvmField
    var slots = EMPTY_SLOTS
    /**
     * Slot i uses byte i and 7 of Long i shr 3; a 0xFF byte follows the last slot, and mirrored
     * copies of the first slots come after it.
     */
    @JvmField
    var control = HashTableSizes.EMPTY_CONTROL

    init {
        require(capacity >= 0) {
            "Capacity must be a positive value."
        }
        initialize(HashTableSizes.capacityFor(capacity))
    }

    operator fun contains(value: Long): Boolean {
        // Bits above 7 of the scrambled hash pick the start slot; the low 7 bits are matched
        // against control bytes.
        val scrambled = value.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)

        var index = (hash ushr 7) and mask
        val h2 = hash and 0x7f
        var step = 0

        while (true) {
            // eight control bytes starting at index
            val metadata = control
            val offset = index shr 3
            val shift = (index and 7) shl 3
            // Joins two words into the eight bytes that start at index. At shift 0, shl 64 acts as
            // shl 0 on the JVM, so the mask (-shift shr 63, which is 0 here and -1 otherwise)
            // drops the second word.
            val group = ((metadata[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[offset] ushr shift)
            // Bytes equal to h2 become zero and have their top bit flagged; false flags can occur,
            // so each slot is still compared.
            val match = (h2 * 0x0101010101010101L) xor group
            var maskToTest = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (maskToTest != 0L) {
                // A flag at bit 23 gives byte offset 2, which is added to index and wrapped.
                val potentialIndex = ((maskToTest.countTrailingZeroBits() shr 3) + index) and mask

                if (slots[potentialIndex] == value) {
                    return true
                }

                maskToTest = maskToTest and (maskToTest - 1L)
            }
            // an empty slot in the group ends the probe
            if (group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L != 0L) {
                return false
            }

            // Successive groups start 8, 24 and 48 slots past the first, wrapped by mask.
            step += 8
            index = (index + step) and mask
        }
    }

    /**
     * Expects a hash that is already shifted (rehash passes hash ushr 7) and returns the first
     * slot whose byte has its top bit set and bit 0 clear, which rules out the 0xFF byte.
     */
    fun findInsertIndex(hash: Int): Int {
        var index = hash and mask
        var step = 0

        while (true) {
            val metadata = control
            val offset = index shr 3
            val shift = (index and 7) shl 3
            val group = ((metadata[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[offset] ushr shift)
            val match = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L

            if (match != 0L) return (index + (match.countTrailingZeroBits() shr 3)) and mask
            step += 8
            index = (index + step) and mask
        }
    }

    fun initialize(capacity: Int) {
        val newCapacity = if (capacity > 0) maxOf(7, HashTableSizes.minBucketCount(capacity)) else 0
        mask = newCapacity
        control = if (newCapacity == 0) {
            HashTableSizes.EMPTY_CONTROL
        } else {
            // Allocates (slots + 15) rounded down to a multiple of 8 bytes, e.g. 7 slots give 16
            // bytes in 2 Longs, enough for the slot bytes, the 0xFF byte and the mirrors.
            LongArray((newCapacity + 15 and 7.inv()) shr 3).also(EmptyControlBytes::fillLongsWithUnset)
        }

        // Writes 0xFF at byte newCapacity, e.g. into the top byte of control[0] when newCapacity
        // is 7.
        val lastGroupMask = 255L shl ((newCapacity and 7) shl 3)
        control[newCapacity shr 3] = (control[newCapacity shr 3] and lastGroupMask.inv()) or lastGroupMask

        growthLeft = HashTableSizes.growthLimit(mask) - size

        slots = LongArray(newCapacity)
    }

    fun rehash(targetCapacity: Int) {
        val oldEncodedLeadings = control
        val oldKeys = slots
        val oldCapacity = mask

        initialize(targetCapacity)

        val newKeys = slots
        for (index in 0..<oldCapacity) {
            if ((oldEncodedLeadings[index shr 3] shr ((index and 7) shl 3)) and 0xffL < 128L) {
                val k = oldKeys[index]
                val scrambled = k.hashCode() * -862048943
                val hash = scrambled xor (scrambled shl 16)
                val newIndex = findInsertIndex(hash ushr 7)
                val h2 = (hash and 0x7F).toLong()

                val metadata = control
                val offset = newIndex shr 3
                val shift = (newIndex and 7) shl 3
                metadata[offset] = (metadata[offset] and (255L shl shift).inv()) or (h2 shl shift)

                // mirrored control byte after the end of the table
                val capacity = mask
                // E.g. capacity 15: newIndex 0 maps to 9 + 7 = 16, newIndex 2 maps to 11 + 7 = 18,
                // and newIndex 10 maps back to 10.
                val clonedIndex = ((newIndex - 7) and capacity) + (capacity and 7)
                val clonedOffset = clonedIndex shr 3
                val clonedShift = (clonedIndex and 7) shl 3
                metadata[clonedOffset] = (metadata[clonedOffset] and (255L shl clonedShift).inv()) or (h2 shl clonedShift)

                newKeys[newIndex] = k
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongHashSet) return false

        // Equal sizes plus every held key being found in other make the sets equal, whatever their
        // slot layout.
        if (other.size != size) return false

        val keys = slots
        val metadata = control
        val lastIndex = metadata.size - 2
        for (index in 0..lastIndex) {
            var group = metadata[index]
            // Skips a word whose eight bytes all have their top bit set and bit 0 clear, since it
            // holds no key.
            if (group.inv() shl 7 and group and (-0x7f7f7f7f7f7f7f80).toLong() != -0x7f7f7f7f7f7f7f80L) {
                // lastIndex leaves out the final word; only 8 - 1 = 7 bytes of the word at
                // lastIndex are read, and then the loop breaks.
                val range = if (index != lastIndex) 8 else 8 - (lastIndex - index).inv().ushr(31)
                for (i in 0..<range) {
                    if (group and 0xffL < 128 && keys[index shl 3 or i] !in other) {
                        return false
                    }
                    group = group ushr 8
                }
                if (range != 8) {
                    break
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hashCode = 0
        val source = this

        val keys = source.slots
        val metadata = source.control
        val lastIndex = metadata.size - 2
        for (index in 0..lastIndex) {
            var group = metadata[index]
            if (group.inv() shl 7 and group and (-0x7f7f7f7f7f7f7f80).toLong() != -0x7f7f7f7f7f7f7f80L) {
                val range = if (index != lastIndex) 8 else 8 - (lastIndex - index).inv().ushr(31)
                for (i in 0..<range) {
                    if (group and 0xffL < 128) {
                        // A sum does not depend on slot order, so sets that equals accepts get the
                        // same code.
                        hashCode += keys[index shl 3 or i].hashCode()
                    }
                    group = group ushr 8
                }
                if (range != 8) {
                    break
                }
            }
        }
        return hashCode
    }

    override fun toString(): String {
        return buildString {
            append("[")
            var first = true

            val source = this@LongHashSet
            val keys = source.slots
            val metadata = source.control
            val lastIndex = metadata.size - 2
            for (index in 0..lastIndex) {
                var group = metadata[index]
                if (group.inv() shl 7 and group and (-0x7f7f7f7f7f7f7f80).toLong() != -0x7f7f7f7f7f7f7f80L) {
                    val range = if (index != lastIndex) 8 else 8 - (lastIndex - index).inv().ushr(31)
                    for (i in 0..<range) {
                        if (group and 0xffL < 128) {
                            val key = keys[index shl 3 or i]
                            // Keys come out in slot order, e.g. [3, 1]; an empty set prints [].
                            if (!first) append(", ") else first = false
                            append(key)
                        }
                        group = group ushr 8
                    }
                    if (range != 8) {
                        break
                    }
                }
            }
            append("]")
        }
    }
}
