package unnamed

/** A collection that uses identity rather than equality when elements are compared. */
class IdentitySet : Set<Any?> {
    /**
     * Array with elements sorted by their identity hashcodes and equalized by identity.
     */
    private var elements = arrayOfNulls<Any?>(16)

    override var size: Int = 0
        private set

    /**
     * Null always gives false here, without a search.
     */
    override fun contains(element: Any?): Boolean =
        element != null && findIndex(element) >= 0

    override fun containsAll(elements: Collection<Any?>): Boolean =
        elements.all { contains(it) }

    /**
     * Merges the other set in, keeping the order by identity hash. An object present in both ends
     * up once.
     */
    fun addAllFrom(other: IdentitySet) {
        if (other.isEmpty()) {
            return
        }

        val values = elements
        var dst = values
        val src = other.elements

        var da = size // destination array size
        val sa = other.size // source array size
        val allSrcOfSize = da + sa

        val resize = dst.size < allSrcOfSize
        // The fast path applies only when every source hash is strictly above the last destination
        // hash. For example, hashes [3,7] plus [9,12] are copied straight in after index 1.
        val append =
            da == 0 || System.identityHashCode(dst[da - 1]) < System.identityHashCode(src[0])

        if (!resize && append) {
            src.copyInto(dst, da, 0, sa)
            size += sa
            return
        }

        if (resize) {
            // Twice the larger size is always at least da + sa.
            dst = arrayOfNulls(if (da > sa) da * 2 else sa * 2)
        }

        var sd = sa - 1 // source array deep index
        da -= 1 // destination array deep index
        // The result is filled from the top. Because ai never drops below da, writing into the
        // array being read in place never overwrites an unread element.
        var ai = allSrcOfSize - 1 // all elements deep index

        // Merges both sorted arrays from the end, keeping one copy of shared elements
        all@ while (sd >= 0 || da >= 0) {
            val e: Any?
            when {
                sd < 0 -> e = values[da--]
                da < 0 -> e = src[sd--]
                else -> {
                    val srcV = src[sd]
                    val dstV = values[da]
                    val srcIv = System.identityHashCode(srcV)
                    val dstIv = System.identityHashCode(dstV)
                    when {
                        srcIv > dstIv -> {
                            e = src[sd--]
                        }
                        srcIv < dstIv -> {
                            e = values[da--]
                        }
                        // The same object sits on both sides, so it is written once and both
                        // indices move.
                        srcV === dstV -> {
                            e = dstV
                            sd -= 1
                            da -= 1
                        }
                        else -> { // same hash -> search for the same reference
                            // Only the run of equal hashes below da is scanned. If srcV is found
                            // there, it is skipped so it is not written twice.
                            for (i in da - 1 downTo 0) {
                                val v = values[i]
                                val iv = System.identityHashCode(v)
                                if (iv != dstIv) {
                                    break
                                }
                                if (srcV === v) { // already in the result collection
                                    sd -= 1
                                    continue@all
                                }
                            }
                            e = src[sd--]
                        }
                    }
                }
            }
            dst[ai--] = e
        }

        // Duplicates leave unused slots at the bottom, so the result is shifted down to start at
        // index 0. For example, with da=2, sa=2 and one shared object, writes fill indices 3..1
        // and ai ends at 0. The three elements then move to 0..2.
        if (ai >= 0) {
            dst.copyInto(dst, 0, ai + 1, allSrcOfSize)
        }
        // cleanFrom is the merged count. Slots from cleanFrom up to allSrcOfSize may hold stale
        // copies, so they are nulled.
        val cleanFrom = allSrcOfSize - (ai + 1)
        dst.fill(null, cleanFrom, allSrcOfSize)

        elements = dst
        size = cleanFrom
    }

    fun clear() {
        // Capacity is kept. Nulling the slots drops the references.
        elements.fill(null)
        size = 0
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): Iterator<Any?> = IndexedIterator(2, this)

    /**
     * Keeps the array sorted by identity hash. Returns false, with nothing changed, when the same
     * object is already present.
     */
    fun add(element: Any?): Boolean {
        val si = size // source array size
        var d = elements // destination array

        val hi: Int
        if (si > 0) {
            hi = findIndex(element) // destination array index
            if (hi >= 0) {
                return false
            }
        } else {
            hi = -1
        }
        // Turns findIndex's encoded miss into the insertion point. For an empty set, hi = -1 gives
        // 0.
        val index = -(hi + 1)

        // When the array is full, capacity doubles and the gap at index is opened during the copy.
        if (si == d.size) { // grow
            val dst = arrayOfNulls<Any?>(d.size * 2)
            d.copyInto(dst, index + 1, index, si)
            d.copyInto(dst, 0, 0, index)
            d = dst
        } else { // insert in place
            d.copyInto(d, index + 1, index, si)
        }

        d[index] = element
        elements = d
        size += 1
        return true
    }

    fun remove(element: Any?): Boolean {
        if (element != null) {
            val i = findIndex(element) // destination array index
            val dst = elements
            val si = size
            if (i >= 0) {
                val last = si - 1;
                if (i < last) {
                    dst.copyInto(dst, i, i + 1, si)
                }
                // The vacated last slot is nulled so the array does not keep the removed object.
                dst[last] = null
                size -= 1
                return true
            }
        }
        return false
    }

    /**
     * Finds the index that the passed [element] has in the underlying sorted array.
     *
     * @return the [element] index or (-([insertion point]) - 1).
     */
    fun findIndex(element: Any?): Int {
        val targetIv = System.identityHashCode(element)

        var deepIndex = size - 1 // upper search bound
        var shallowIndex = 0 // lower search bound
        while (shallowIndex <= deepIndex) {
            // ushr 1 halves the sum as unsigned, so the midpoint stays correct even if the sum
            // overflows Int.
            val srcI = (shallowIndex + deepIndex) ushr 1
            val v = elements[srcI]
            val iv = System.identityHashCode(v)
            when {
                iv < targetIv -> {
                    shallowIndex = srcI + 1
                }
                iv > targetIv -> {
                    deepIndex = srcI - 1
                }
                v === element -> return srcI
                else -> {
                    /*
                     * Hash collision: search the neighbours with the same hash,
                     * first down the array, and then up.
                     */
                    val src = elements;
                    val sc = size;
                    var dstArI = srcI - 1
                    while (dstArI > -1) {
                        val srcV = src[dstArI] // source array value
                        if (srcV === element) {
                            return dstArI
                        }
                        val srcIv = System.identityHashCode(srcV)
                        if (srcIv != targetIv) {
                            break
                        }
                        dstArI -= 1
                    }
                    dstArI = srcI + 1
                    while (dstArI < sc) {
                        val srcV = src[dstArI] // source array value
                        if (srcV === element) {
                            return dstArI
                        }
                        val srcIv = System.identityHashCode(srcV)
                        if (srcIv != targetIv) {
                            return -(dstArI + 1) // must be inserted at dstArI
                        }
                        dstArI += 1
                    }
                    return -(dstArI + 1) // must be inserted at the end
                }
            }
        }

        // shallowIndex is where the element would go. For example, with hashes [2,5,9] and target
        // hash 7, this returns -3.
        return -(shallowIndex + 1)
    }

    fun hasElements(): Boolean = 0 < size

    override fun toString(): String = joinToString(prefix = "[", postfix = "]") { it.toString() }
}
