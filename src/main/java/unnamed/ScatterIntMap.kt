/*
 * Implements an Int-keyed open-addressing hash table in the Swiss-table style. controlBytes holds
 * one metadata byte per slot, packed eight to a Long, and keys and values sit at the same slot
 * index in parallel arrays. A byte below 128 marks a full slot and stores the low seven bits of
 * the key's mixed hash; bytes with the high bit set are free or the sentinel 255. Lookups test
 * eight bytes at once with word-wide bit tricks. allocate sizes all arrays together, rehash
 * reinserts into a fresh allocation, and equals, hashCode and toString walk the metadata words.
 */
package unnamed

class ScatterIntMap(capacity: Int) {
    var capacity: Int = 0
    var size: Int = 0
    var growthLimit: Int = 0
    var controlBytes: LongArray = ScatterMapUtils.EMPTY_GROUP
    var keys: IntArray = IntArrays.EMPTY_INTS
    var values: Array<Any?> = ObjectArrays.EMPTY_OBJECTS

    /**
     * Returns the first slot, starting at hash1 masked by capacity, whose byte has bit 7 set and
     * bit 0 clear. That test excludes the 255 sentinel. The loop has no exit other than finding
     * such a slot, so the table must contain one.
     */
    fun findFirstAvailableSlot(hash1: Int): Int {
        val m: Int = capacity
        var probeIndex: Int = hash1 and m
        var step: Int = 0

        while (true) {
            val metadata: LongArray = controlBytes
            val wordIndex: Int = probeIndex shr 3
            // When shift is 0, the mask (-shift shr 63) is 0 and drops the next word. This is
            // needed because a Long shifted by 64 is unchanged, as shift counts wrap mod 64.
            val shift: Int = (probeIndex and 7) shl 3
            // the 8 metadata bytes starting at probeIndex
            val value: Long = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (metadata[wordIndex] ushr shift)
            // Only bytes with bit 7 set and bit 0 clear survive. For example, if byte 0 is a full
            // 0x2A and byte 1 is 0x80, bit 15 is the lowest set bit, and 15 shr 3 = 1 picks
            // probeIndex + 1.
            val available: Long = value and (value.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (available != 0L) {
                return (probeIndex + (available.countTrailingZeroBits() shr 3)) and m
            }

            // The probe advances by 8, then 16, then 24 slots and so on, wrapping through the
            // capacity mask.
            step += 8
            probeIndex = (probeIndex + step) and m
        }
    }

    /**
     * Mixes the key by multiplying it by a fixed constant and XOR-ing in the result shifted left
     * 16. The low 7 bits (h2) are compared with the metadata bytes, and the remaining bits choose
     * the starting slot. For key 0 every value is 0, so h2 is 0 and probing starts at slot 0.
     * Returns null for an absent key and also for a key stored with null.
     */
    fun get(key: Int): Any? {
        val hash1: Int = key.hashCode() * -862048943
        val internalHash: Int = hash1 xor (hash1 shl 16)
        val h2: Int = internalHash and 0x7f
        val m: Int = capacity
        var probeIndex: Int = (internalHash ushr 7) and m
        var step: Int = 0

        while (true) {
            val metadata: LongArray = controlBytes
            val wordIndex: Int = probeIndex shr 3
            val shift: Int = (probeIndex and 7) shl 3
            val value: Long = ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (metadata[wordIndex] ushr shift)
            // The XOR turns every byte equal to h2 into 0. The borrow test then flags the zero
            // bytes, but it can also flag a neighbouring byte, so each candidate's key is still
            // compared.
            val hashed: Long = (h2 * 0x0101010101010101L) xor value
            var matches: Long = hashed.inv() and (hashed - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val match: Int = ((matches.countTrailingZeroBits() shr 3) + probeIndex) and m
                if (keys[match] == key) return values[match]
                // Clears the lowest flagged bit to move on to the next candidate byte.
                matches = matches and (matches - 1L)
            }

            // an empty slot in the group ends the probe
            if ((value and (value.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return null

            // This point is reached only when the group has no byte with bit 7 set and bit 1
            // clear. Other high-bit bytes, such as the 255 sentinel, let probing continue.
            step += 8
            probeIndex = (probeIndex + step) and m
        }
    }

    /**
     * Replaces capacity and all three arrays without copying entries; rehash keeps the old arrays
     * before calling this. A positive request is normalized and raised to at least 7. Zero uses
     * the shared empty group and arrays of length zero.
     */
    fun allocate(capacity: Int) {
        val newCapacity: Int = if (capacity > 0) Math.max(7, ScatterMapUtils.normalizeCapacity(capacity)) else 0
        this.capacity = newCapacity

        val metadata: LongArray
        if (newCapacity == 0) {
            metadata = ScatterMapUtils.EMPTY_GROUP
        } else {
            // The word count covers every slot plus the sentinel byte and seven mirrored bytes,
            // rounded up to whole Longs. For capacity 7, (7 + 15) and 7.inv() = 16, and 16 shr 3 =
            // 2 words. This keeps the group read at wordIndex + 1 in bounds.
            metadata = LongArray(((newCapacity + 15) and 7.inv()) shr 3)
            MetadataArrays.fillEmpty(metadata)
        }
        this.controlBytes = metadata
        val lastIndex: Int = newCapacity shr 3
        // sentinel byte right after the last slot
        val sentinel: Long = 255L shl ((newCapacity and 7) shl 3)
        // Writes 255 into byte number capacity. For capacity 7, lastIndex is 0 and the shift is
        // 56, so the sentinel is the top byte of word 0.
        metadata[lastIndex] = (metadata[lastIndex] and sentinel.inv()) or sentinel
        // Subtracts the entries already counted in size, because rehash reinserts all of them
        // without changing size.
        this.growthLimit = ScatterMapUtils.loadedCapacity(this.capacity) - this.size
        this.keys = IntArray(newCapacity)
        this.values = arrayOfNulls(newCapacity)
    }

    /**
     * Reinserts every full slot into a fresh allocation at the first available slot for its
     * recomputed hash. No keys are compared, so each old entry takes a slot of its own, and size
     * is left as it was.
     */
    fun rehash(newCapacity: Int) {
        val oldMetadata: LongArray = controlBytes
        val oldKeys: IntArray = this.keys
        val oldValues: Array<Any?> = this.values
        val oldCapacity: Int = this.capacity
        allocate(newCapacity)
        val newKeys: IntArray = keys
        val newValues: Array<Any?> = values
        var i: Int = 0

        while (i < oldCapacity) {
            // A byte below 128 marks a full slot; any byte with the high bit set is skipped.
            if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                val key: Int = oldKeys[i]
                val hash1: Int = key.hashCode() * -862048943
                val hash2: Int = hash1 xor (hash1 shl 16)
                // Passes the hash bits above h2, the same start that get derives, so get can find
                // the entry again.
                val index: Int = findFirstAvailableSlot(hash2 ushr 7)
                val h2: Long = (hash2 and 0x7f).toLong()

                val metadata: LongArray = controlBytes
                val wordIndex: Int = index shr 3
                val shift: Int = (index and 7) shl 3
                metadata[wordIndex] = (metadata[wordIndex] and (255L shl shift).inv()) or (h2 shl shift)
                // mirrored copy of the leading bytes past the end of the table
                val m: Int = capacity
                // Slots 0 to 6 map to the mirror bytes after the sentinel, and every other slot
                // maps onto itself. With capacity 15 and index 2, ((2 - 7) and 15) + 7 = 18, so
                // byte 18 mirrors byte 2. Index 10 gives 3 + 7 = 10.
                val cloneIndex: Int = ((index - 7) and m) + (m and 7)
                val cloneWord: Int = cloneIndex shr 3
                val cloneShift: Int = (cloneIndex and 7) shl 3
                // Writes the same h2 at the clone position, so a group read that crosses the end
                // of the table still sees the leading slots.
                metadata[cloneWord] = ((255L shl cloneShift).inv() and metadata[cloneWord]) or (h2 shl cloneShift)

                newKeys[index] = key
                newValues[index] = oldValues[i]
            }
            i += 1
        }
    }

    /**
     * Returns true when both maps have the same size and every entry here maps to an equal value
     * in other. Only this map's slots are walked, one metadata word of eight bytes at a time.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterIntMap) return false
        val m: ScatterIntMap = other
        if (m.size != this.size) return false

        val keys: IntArray = this.keys
        val values: Array<Any?> = this.values
        val metadata: LongArray = controlBytes
        // The final word holds only mirrored bytes, so the scan stops at the word before it.
        val lastIndex: Int = metadata.size - 2

        if (lastIndex >= 0) {
            var i: Int = 0

            while (true) {
                var slot: Long = metadata[i]

                // A word is skipped only when all eight of its bytes have bit 7 set and bit 0
                // clear. A word holding the sentinel is always scanned.
                if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount: Int =
                        8 - ((i - lastIndex).inv() ushr 31)

                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val offset: Int = (i shl 3) + j
                            val key: Int = keys[offset]
                            val value: Any? = values[offset]

                            if (value == null) {
                                // other.get returns null both for a missing key and for a key
                                // stored with null. A non-null result fails at once, and the probe
                                // below tells the two null cases apart.
                                if (m.get(key) != null) {
                                    return false
                                }
                                // a null value only matches a key the other map contains
                                val hash1: Int = key.hashCode() * -862048943
                                val internalHash: Int = hash1 xor (hash1 shl 16)
                                val h2: Int = internalHash and 0x7f
                                val mask: Int = m.capacity
                                var probeIndex: Int = (internalHash ushr 7) and mask
                                var step: Int = 0
                                var foundIndex: Int = -1
                                search@ while (true) {
                                    val otherMetadata: LongArray = m.controlBytes
                                    val wordIndex: Int = probeIndex shr 3
                                    val shift: Int = (probeIndex and 7) shl 3
                                    val group: Long = (otherMetadata[wordIndex] ushr shift) or ((otherMetadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
                                    val hashed: Long = (h2 * 0x0101010101010101L) xor group
                                    var matches: Long = (hashed - 0x0101010101010101L) and hashed.inv() and -0x7f7f7f7f7f7f7f80L
                                    while (matches != 0L) {
                                        val match: Int = (probeIndex + (matches.countTrailingZeroBits() shr 3)) and mask
                                        if (m.keys[match] == key) {
                                            foundIndex = match
                                            break@search
                                        }
                                        matches = matches and (matches - 1L)
                                    }
                                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                                        // An unlabeled break leaves the search loop: an empty byte
                                        // proves the key is absent, and foundIndex stays -1.
                                        break
                                    }
                                    step += 8
                                    probeIndex = (probeIndex + step) and mask
                                }
                                if (foundIndex < 0) {
                                    return false
                                }
                            } else if (value != m.get(key)) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }

                    // A word read with 7 bytes is the last one, so the comparison is complete at
                    // that point.
                    if (bitCount != 8) return true
                }

                if (i == lastIndex) return true
                i++
            }
        }

        return true
    }

    /**
     * Sums key XOR value hash over the full slots, so slot order has no effect; a null value adds
     * 0. Int.hashCode is the key itself, so key 3 with value "a" (hash 97) adds 3 xor 97 = 98.
     */
    override fun hashCode(): Int {
        val keys: IntArray = this.keys
        val values: Array<Any?> = this.values
        val metadata: LongArray = controlBytes
        val lastIndex: Int = metadata.size - 2
        var hash: Int = 0
        var i: Int = 0

        if (lastIndex >= 0) {
            while (true) {
                var slot: Long = metadata[i]

                if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount: Int =
                        8 - ((i - lastIndex).inv() ushr 31)

                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val offset: Int = (i shl 3) + j
                            val k: Int = keys[offset]
                            val v: Any? = values[offset]
                            hash += k.hashCode() xor (v?.hashCode() ?: 0)
                        }
                        slot = slot shr 8
                    }

                    // Only the last word is read with 7 bytes, so the sum is complete once it has
                    // been read.
                    if (bitCount != 8) return hash
                }

                if (i == lastIndex) break
                i++
            }
        }

        return hash
    }

    /**
     * Lists entries in slot order as {k=v, k=v}. A value that is this map prints as (this) rather
     * than recursing into toString.
     */
    override fun toString(): String {
        if (size == 0) return "{}"

        // The initial buffer size is only an estimate; StringBuilder grows as needed.
        val s: StringBuilder = StringBuilder(1 + (3 * size))
        s.append('{')

        val keys: IntArray = this.keys
        val values: Array<Any?> = this.values
        val metadata: LongArray = controlBytes
        val lastIndex: Int = metadata.size - 2
        var index: Int = 0

        if (lastIndex >= 0) {
            var i: Int = 0
            while (true) {
                var slot: Long = metadata[i]

                if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount: Int =
                        8 - ((i - lastIndex).inv() ushr 31)

                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val offset: Int = (i shl 3) + j

                            s.append(keys[offset])
                            s.append('=')

                            s.append(if (values[offset] === this) "(this)" else values[offset])

                            // index counts printed entries, so the separator goes between entries
                            // and never after the last one.
                            if (++index < size) s.append(", ")
                        }

                        slot = slot shr 8
                    }

                    if (bitCount != 8) break
                }

                if (i == lastIndex) break
                i++
            }
        }

        s.append('}')
        return s.toString()
    }

    init {
        // Only negative capacity is rejected, so 0 passes. The requested entry count is turned
        // into a table size by unloadedCapacity before allocate.
        require(capacity >= 0) { "Capacity must be a positive value." }
        allocate(ScatterMapUtils.unloadedCapacity(capacity))
    }
}
