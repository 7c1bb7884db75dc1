/*
 * Stores a set of arbitrary objects, null included, in an open-addressing table. elements holds
 * the objects, and metadata packs one control byte per slot, eight to a long. Every operation
 * hashes the element and starts probing at a slot chosen by the upper hash bits. It compares eight
 * control bytes at once against the low 7 bits and checks elements only on a byte match.
 * findInsertIndex both looks up and reserves a slot, growing through resize, which rebuilds
 * storage with initializeStorage and reinserts through findEmptySlot. removeAt leaves deleted
 * markers so probe chains stay intact, and equals, hashCode and toString walk the control bytes to
 * visit the stored elements.
 */
package unnamed

import kotlin.math.max

/**
 * Open-addressing hash set. Every slot has a control byte in [metadata]: 0x80 when empty,
 * 0xFE when deleted, 0xFF for the sentinel and the low 7 hash bits when used. The first
 * group of control bytes is mirrored at the end so that eight bytes can be read from any slot.
 */
class ObjectSet(initialCapacity: Int) {

    /**
     * Number of element slots. It also serves as the bit mask on probe offsets, so every probe
     * position stays within 0..capacity. Zero means no storage.
     */
    @JvmField
    var capacity: Int = 0

    /**
     * Count of stored elements. findInsertIndex raises it before the caller writes the element,
     * and removeAt lowers it.
     */
    @JvmField
    var size: Int = 0

    /**
     * Inserts into empty slots still allowed before findInsertIndex resizes. Reusing a deleted
     * slot does not lower it, and removeAt does not raise it.
     */
    @JvmField
    var growthLimit: Int = 0

    /**
     * Byte i sits at bits (i and 7) * 8 of long i shr 3. The slot bytes are followed by the
     * sentinel byte and a copy of the first seven slot bytes.
     */
    @JvmField
    var metadata: LongArray = HashTableUtils.EMPTY_GROUP

    /**
     * Holds the object for each slot and null in free slots. A stored null element is told apart
     * from a free slot only by its control byte.
     */
    @JvmField
    var elements: Array<Any?> = DateFormatter.EMPTY_OBJECTS

    init {
        require(initialCapacity >= 0) { "Capacity must be a positive value." }
        initializeStorage(HashTableUtils.unloadedCapacity(initialCapacity))
    }

    constructor() : this(6)

    /**
     * When the element is already present, the returned slot holds an equal element, which is
     * overwritten, so size stays the same.
     */
    fun add(element: Any?) {
        val index = findInsertIndex(element)
        elements[index] = element
    }

    fun clear() {
        size = 0
        val currentMetadata = metadata
        if (currentMetadata !== HashTableUtils.EMPTY_GROUP) {
            // Mark every slot as empty, then restore the sentinel.
            currentMetadata.fill(-0x7f7f7f7f7f7f7f80L)
            val groups = metadata
            val capacity = this.capacity
            val index = capacity shr 3
            val group = groups[index]
            // The sentinel byte sits right after the last slot. For capacity 7 that is byte 7 of
            // long 0, so the mask covers bits 56..63, which are then set to 0xFF.
            val sentinelMask = 255L shl ((capacity and 7) shl 3)
            groups[index] = (group and sentinelMask.inv()) or sentinelMask
        }
        elements.fill(null, 0, this.capacity)
        // With size now 0, the growth limit returns to the full loaded capacity.
        growthLimit = HashTableUtils.loadedCapacity(this.capacity) - size
    }

    fun contains(element: Any?): Boolean {
        // Null hashes like 0. The multiply and the XOR with the shifted copy spread the bits, so
        // both the probe start and the 7-bit tag depend on the whole hash code. findInsertIndex
        // and resize use the same steps, and all three must stay identical or stored elements
        // would no longer be found.
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val hashByte = hash and 0x7f
        val capacity = this.capacity
        // The bits above the tag pick the first slot to probe, and masking with capacity keeps it
        // in range.
        var probeOffset = (hash ushr 7) and capacity
        var probeIndex = 0
        while (true) {
            val groups = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = groups[groupIndex] ushr shift
            // Reads eight control bytes starting at probeOffset even when they straddle two longs,
            // taking the upper part from the next long. The sign mask zeroes that part when shift
            // is 0, because a JVM shift by 64 acts as a shift by 0 and would otherwise OR in the
            // next long unshifted.
            val group = ((groups[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val matches = (hashByte * 72340172838076673L) xor group
            // The XOR zeroes each byte whose control byte equals the tag. The subtract-and-mask
            // expression then sets the high bit of such bytes, and each set high bit marks a
            // candidate slot. It may flag an extra byte, which the equality check on elements
            // rules out.
            var candidates = matches.inv() and (matches - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val index: Int
                if (candidates != 0L) {
                    // Trailing zero bits divided by 8 give the byte position of the lowest
                    // candidate. For example, 19 trailing zeros mean byte 2, so the slot is
                    // probeOffset + 2, wrapped by the mask.
                    index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                    if (elements[index] != element) {
                        // Clears the lowest set bit to move on to the next candidate in this
                        // group.
                        candidates = candidates and (candidates - 1L)
                        continue
                    }
                } else {
                    // A byte counts here only when bit 7 is set and bit 1 is clear, which among
                    // the control values holds only for empty (0x80). An empty byte proves the
                    // element is absent. Deleted and sentinel bytes keep the search going.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        probeIndex += 8
                        // The step grows by 8 each round, so successive offsets move on by 8, 16,
                        // 24 slots.
                        probeOffset = (probeOffset + probeIndex) and capacity
                        break
                    }
                    index = -1
                }
                return index >= 0
            }
        }
    }

    /** Returns the slot holding [element], claiming a free slot (and growing if needed) when absent. */
    fun findInsertIndex(element: Any?): Int {
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7f
        val capacity = this.capacity
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true) {
            val groups = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = groups[groupIndex] ushr shift
            val group = ((groups[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val hashByte = hash2.toLong()
            val matches = group xor (hashByte * 72340172838076673L)
            var candidates = matches.inv() and (matches - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (candidates != 0L) {
                val index = (probeOffset + (candidates.countTrailingZeroBits() shr 3)) and capacity
                if (elements[index] == element) {
                    return index
                }
                candidates = candidates and (candidates - 1L)
            }
            // Reached after no stored element in this group matched and an empty byte proved
            // absence. The new element goes to the first empty or deleted slot on the chain, which
            // may lie in an earlier group than this one.
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                var index = findEmptySlot(hash1)
                // Growth happens only when the limit is used up and the chosen slot is not a
                // deleted one (0xFE), because reusing a deleted slot does not consume growth.
                // After the resize, the slot is searched again in the new table.
                if (growthLimit == 0 && ((metadata[index shr 3] shr ((index and 7) shl 3)) and 0xffL) != 254L) {
                    val currentCapacity = this.capacity
                    if (currentCapacity > 8) {
                        if (size.toULong() * 32UL <= currentCapacity.toULong() * 25UL) {
                            resize(HashTableUtils.nextCapacity(this.capacity))
                        } else {
                            resize(HashTableUtils.nextCapacity(this.capacity))
                        }
                    } else {
                        resize(HashTableUtils.nextCapacity(this.capacity))
                    }
                    index = findEmptySlot(hash1)
                }
                // size rises here, before the caller stores the element.
                size++
                val limit = growthLimit
                val newGroups = metadata
                val newGroupIndex = index shr 3
                val newGroup = newGroups[newGroupIndex]
                val newShift = (index and 7) shl 3
                // Only an empty slot (0x80) lowers the growth limit. A reused deleted slot leaves
                // it unchanged.
                growthLimit = limit - (if (((newGroup shr newShift) and 0xffL) == 128L) 1 else 0)
                newGroups[newGroupIndex] = (newGroup and (255L shl newShift).inv()) or (hashByte shl newShift)
                val currentCapacity = this.capacity
                // For an index below 7, the mirror write lands at capacity + 1 + index. For
                // example, capacity 15 and index 2 give 11 + 7 = 18. For index 7 or more the
                // formula yields index itself and just rewrites the same byte.
                val clonedIndex = ((index - 7) and currentCapacity) + (currentCapacity and 7)
                val clonedGroupIndex = clonedIndex shr 3
                val clonedShift = (clonedIndex and 7) shl 3
                newGroups[clonedGroupIndex] =
                    ((255L shl clonedShift).inv() and newGroups[clonedGroupIndex]) or (hashByte shl clonedShift)
                return index
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    /** Returns the first empty or deleted slot on the probe sequence of [hash1]. */
    fun findEmptySlot(hash1: Int): Int {
        // Makes no element comparisons and stops at the first group holding an empty or deleted
        // byte. Its callers use it only once the element is known to be absent.
        val capacity = this.capacity
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true) {
            val groups = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = groups[groupIndex] ushr shift
            val group = ((groups[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // A byte qualifies when bit 7 is set and bit 0 is clear. That matches empty (0x80) and
            // deleted (0xFE) but not the sentinel (0xFF) or any used tag below 0x80.
            val available = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (available != 0L) {
                return (probeOffset + (available.countTrailingZeroBits() shr 3)) and capacity
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectSet) {
            return false
        }
        // Comparing sizes first means that finding every element of this set in the other is
        // enough to prove the two hold the same elements.
        if (other.size != size) {
            return false
        }
        val elements = this.elements
        val groups = metadata
        val lastGroup = groups.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var group = groups[groupIndex]
                // Skips a whole group when all eight bytes are empty or deleted.
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // (groupIndex - lastGroup).inv() is negative only at the last group, so count
                    // is 8 for earlier groups and 7 for the last. For example, capacity 15 has
                    // three longs and lastGroup 1, so it visits slots 0..7 and then 8..14, never
                    // the sentinel.
                    val count = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        // Control bytes below 128 mark used slots.
                        if ((group and 0xffL) < 128L && !other.contains(elements[(groupIndex shl 3) + slot])) {
                            return false
                        }
                        group = group shr 8
                    }
                    if (count != 8) {
                        return true
                    }
                }
                if (groupIndex == lastGroup) {
                    return true
                }
                groupIndex++
            }
        }
        return true
    }

    fun initializeStorage(initialCapacity: Int) {
        // A positive request becomes at least 7 slots after normalization. Zero gives no slots and
        // the EMPTY_GROUP metadata.
        val newCapacity = if (initialCapacity > 0) {
            max(7, HashTableUtils.normalizeCapacity(initialCapacity))
        } else {
            0
        }
        capacity = newCapacity
        val newMetadata: LongArray
        if (newCapacity == 0) {
            newMetadata = HashTableUtils.EMPTY_GROUP
        } else {
            // Sized for the slots plus the sentinel and the mirrored bytes, rounded down to whole
            // longs. For example, capacity 7 gives (22 and -8) shr 3 = 2 longs, which is 16 bytes.
            newMetadata = LongArray(((newCapacity + 15) and 7.inv()) shr 3)
            newMetadata.fill(-0x7f7f7f7f7f7f7f80L)
        }
        metadata = newMetadata
        val index = newCapacity shr 3
        val group = newMetadata[index]
        val sentinelMask = 255L shl ((newCapacity and 7) shl 3)
        newMetadata[index] = (group and sentinelMask.inv()) or sentinelMask
        // Subtracting the unchanged size counts the elements that resize is about to reinsert
        // against the new limit.
        growthLimit = HashTableUtils.loadedCapacity(capacity) - size
        elements = arrayOfNulls(newCapacity)
    }

    fun isEmpty(): Boolean = size == 0

    /**
     * index must name a used slot, because size is decremented unconditionally. The slot becomes
     * deleted (0xFE) rather than empty, so lookups for elements stored further along the probe
     * chain keep probing past it.
     */
    fun removeAt(index: Int) {
        size--
        val groups = metadata
        val groupIndex = index shr 3
        val shift = (index and 7) shl 3
        groups[groupIndex] = (groups[groupIndex] and (255L shl shift).inv()) or (254L shl shift)
        val capacity = this.capacity
        val clonedIndex = ((index - 7) and capacity) + (capacity and 7)
        val clonedGroupIndex = clonedIndex shr 3
        val clonedShift = (clonedIndex and 7) shl 3
        // The mirror byte is updated with the same formula findInsertIndex uses.
        groups[clonedGroupIndex] = (groups[clonedGroupIndex] and (255L shl clonedShift).inv()) or (254L shl clonedShift)
        elements[index] = null
    }

    override fun hashCode(): Int {
        val elements = this.elements
        val groups = metadata
        val lastGroup = groups.size - 2
        var hash = 0
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var group = groups[groupIndex]
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((group and 0xffL) < 128L) {
                            val element = elements[(groupIndex shl 3) + slot]
                            // Summing the element hashes makes the result independent of slot
                            // order, so two equal sets give equal hash codes whatever their
                            // capacities.
                            hash += element?.hashCode() ?: 0
                        }
                        group = group shr 8
                    }
                    if (count != 8) {
                        return hash
                    }
                }
                if (groupIndex == lastGroup) {
                    return hash
                }
                groupIndex++
            }
        }
        return hash
    }

    /**
     * Rebuilds with fresh metadata, which drops all deleted markers, then reinserts every used
     * slot of the old table. findEmptySlot suffices here because the old table held no duplicates.
     */
    fun resize(newCapacity: Int) {
        val previousMetadata = metadata
        val previousElements = elements
        val previousCapacity = capacity
        initializeStorage(newCapacity)
        val newElements = elements
        for (i in 0 until previousCapacity) {
            if (((previousMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                val element = previousElements[i]
                val hashCode = (element?.hashCode() ?: 0) * -862048943
                val hash = hashCode xor (hashCode shl 16)
                val index = findEmptySlot(hash ushr 7)
                val hashByte = (hash and 0x7f).toLong()
                val groups = metadata
                val groupIndex = index shr 3
                val shift = (index and 7) shl 3
                groups[groupIndex] = (groups[groupIndex] and (255L shl shift).inv()) or (hashByte shl shift)
                val capacity = this.capacity
                val clonedIndex = ((index - 7) and capacity) + (capacity and 7)
                val clonedGroupIndex = clonedIndex shr 3
                val clonedShift = (clonedIndex and 7) shl 3
                groups[clonedGroupIndex] =
                    ((255L shl clonedShift).inv() and groups[clonedGroupIndex]) or (hashByte shl clonedShift)
                newElements[index] = element
            }
        }
    }

    override fun toString(): String {
        val transform: (Any?) -> CharSequence = SetElementFormatter(this, 0)
        val builder = StringBuilder()
        builder.append("[")
        val elements = this.elements
        val groups = metadata
        val lastGroup = groups.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            var count = 0
            while (true) {
                var group = groups[groupIndex]
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slots = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    for (slot in 0 until slots) {
                        if ((group and 0xffL) < 128L) {
                            val element = elements[(groupIndex shl 3) + slot]
                            if (count == -1) {
                                builder.append("...")
                                return builder.toString()
                            }
                            if (count != 0) {
                                builder.append(", ")
                            }
                            // Each element is rendered through the transform built above. The
                            // output takes the form [x, y], where x and y are those renderings.
                            builder.append(transform.invoke(element))
                            count++
                        }
                        group = group shr 8
                    }
                    if (slots != 8) {
                        break
                    }
                }
                if (groupIndex == lastGroup) {
                    break
                }
                groupIndex++
            }
        }
        builder.append("]")
        return builder.toString()
    }
}
