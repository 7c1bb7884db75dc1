/*
 * Stores a map as two parallel arrays. Entry i keeps its key at array[2i], its value at
 * array[2i+1] and the key's hash at hashes[i], so hashes and entries share one order. The two
 * lookup methods binary-search the hashes and then scan neighbouring slots that share the hash to
 * find the exact key. equals, hashCode and toString walk only the first size entries, and equals
 * reuses the lookups when the other side is also a CompactArrayMap.
 */
package unnamed

// Keys and values are interleaved in [array]; [hashes] holds the sorted key hashes.
class CompactArrayMap() {
    var hashes: IntArray = IntArray(0)
    var array: Array<Any?> = arrayOfNulls(0)
    var size: Int = 0

    /**
     * Returns the entry index of key, or a negative number when it is absent. If no hash matches,
     * the negative result of MapViews.binarySearch is passed through. If hashes match but keys
     * differ, the result is the bitwise inverse of the slot just past the run of equal hashes: a
     * run at slots 3..4 gives 5.inv() = -6.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val amount = size
        if (amount == 0) return -1
        val index = MapViews.binarySearch(amount, hash, hashes)
        if (index < 0) return index

        // The slot the search landed on is checked first, because index shl 1 (index * 2) is where
        // its key sits.
        if (key == array[index shl 1]) return index

        // Different keys can share a hash, so the run of equal hashes is scanned forward and then
        // backward from the found slot.
        var end = index + 1
        while (end < amount && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == array[i shl 1]) return i
            i--
        }

        // end is one past the last equal hash, so inverting it keeps the result negative, and
        // callers can recover end with another inv().
        return end.inv()
    }

    /**
     * Same search as indexOf for the null key, which is stored under hash 0. Its results follow
     * the same rules.
     */
    fun indexOfNull(): Int {
        val amount = size
        if (amount == 0) return -1
        val index = MapViews.binarySearch(amount, 0, hashes)
        if (index < 0) return index

        if (array[index shl 1] == null) return index

        var end = index + 1
        while (end < amount && hashes[end] == 0) {
            if (array[end shl 1] == null) return end
            end++
        }
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (array[i shl 1] == null) return i
            i--
        }

        return end.inv()
    }

    /**
     * Two maps are equal when their sizes match and every key maps to an equal value. A null value
     * counts only if the other side really holds the key, not merely when a lookup returns null. A
     * NullPointerException or ClassCastException thrown while comparing is caught, and the method
     * then returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other is CompactArrayMap) {
                if (size != other.size) return false

                for (i in 0 until size) {
                    val key = array[i shl 1]
                    val mine = array[(i shl 1) + 1]
                    var theirs: Any?
                    if (key == null) {
                        val offset = other.indexOfNull()
                        theirs = if (offset >= 0) other.array[(offset shl 1) + 1] else null
                    } else {
                        val offset = other.indexOf(key.hashCode(), key)
                        theirs = if (offset >= 0) other.array[(offset shl 1) + 1] else null
                    }
                    if (mine == null) {
                        if (theirs != null) return false
                        // Map has no mapping for this key.
                        if (key == null) {
                            if (other.indexOfNull() < 0) return false
                        } else {
                            if (other.indexOf(key.hashCode(), key) < 0) return false
                        }
                    } else {
                        if (mine != theirs) return false
                    }
                }
                return true
            } else if (other is Map<*, *>) {
                if (size != other.size) return false

                for (i in 0 until size) {
                    val key = array[i shl 1]
                    val mine = array[(i shl 1) + 1]
                    // other[key] returns null both for a missing key and for a key mapped to null;
                    // the containsKey check below tells the two apart.
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null) return false
                        // Map has no mapping for this key.
                        if (!other.containsKey(key)) return false
                    } else {
                        if (mine != theirs) return false
                    }
                }
                return true
            }
        } catch (ignored: NullPointerException) {
        } catch (ignored: ClassCastException) {
        }

        return false
    }

    /**
     * Adds up (key hash xor value hash) for each entry, so entry order doesn't affect the result.
     * A null value contributes only its key hash, since it is xored with 0. For example, hash 5
     * with value hash 3 adds 6.
     */
    override fun hashCode(): Int {
        val hashes = hashes
        val array = array
        var result = 0
        var i = 0
        var v = 1
        val s = size
        while (i < s) {
            val value = array[v]
            result = result + (hashes[i].xor(if (value != null) value.hashCode() else 0))
            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) return "{}"

        // size * 28 is only a starting capacity guess; the builder grows if the text is longer.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) buffer.append(", ")
            val key = array[i shl 1]
            // An entry that holds this map itself is printed as "(this Map)", because printing it
            // would call toString again without end.
            if (key !== this)
                buffer.append(key)
            else
                buffer.append("(this Map)")
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this)
                buffer.append(value)
            else
                buffer.append("(this Map)")
        }
        buffer.append('}')
        return buffer.toString()
    }
}
