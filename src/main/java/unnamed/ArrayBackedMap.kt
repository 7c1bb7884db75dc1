/*
 * A MutableMap over ArrayMapBase storage, which keeps hashes and interleaved key/value pairs in
 * arrays; lookup, put and remove are handled by the base class. The keys, values and entries views
 * are created on first access and cached in their fields, so later calls return the same view
 * object.
 */
package unnamed

class ArrayBackedMap : ArrayMapBase, MutableMap<Any?, Any?> {
    var valuesView: ValuesView? = null
    var entrySetView: EntrySetView? = null
    var keySetView: KeySetView? = null

    /**
     * If this map is empty, the hash array and the key/value array (two slots per entry, hence
     * otherCount shl 1) are bulk-copied; otherwise each entry goes through put.
     */
    constructor(map: ArrayBackedMap?) : super(0) {
        var index = 0
        if (map != null) {
            val otherCount = map.count
            ensureCapacity(this.count + otherCount)
            if (this.count == 0) {
                if (otherCount > 0) {
                    ArrayOps.copyInts(0, 0, otherCount, map.hashes, hashes)
                    ArrayOps.copyObjects(0, 0, otherCount shl 1, map.array, array)
                    this.count = otherCount
                }
            } else {
                while (index < otherCount) {
                    put(map.keyAt(index), map.valueAt(index))
                    index++
                }
            }
        }
    }

    constructor() : super()

    constructor(capacity: Int) : super(capacity)

    override fun containsKey(key: Any?): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() {
            var view = this.entrySetView
            if (view == null) {
                view = EntrySetView(0, this)
                this.entrySetView = view
            }
            return view!!
        }

    override fun get(key: Any?): Any? {
        return super.get(key)
    }

    /**
     * Stops at the first missing key; an empty collection gives true.
     */
    fun containsAllKeys(collection: Collection<Any?>): Boolean {
        for (key in collection) {
            if (!super.containsKey(key)) {
                return false
            }
        }
        return true
    }

    override val keys: MutableSet<Any?>
        get() {
            var view = this.keySetView
            if (view == null) {
                view = KeySetView(this)
                this.keySetView = view
            }
            return view!!
        }

    /**
     * Reports whether anything was removed by comparing the count before and after; keys that are
     * absent are ignored.
     */
    fun removeAllKeys(collection: Collection<Any?>): Boolean {
        val previousCount = this.count
        for (key in collection) {
            super.remove(key)
        }
        return previousCount != this.count
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        val previousCount = this.count
        // Room for the sum of both sizes is reserved up front; keys already present are
        // overwritten, so the final count can be lower.
        ensureCapacity(from.size + previousCount)
        for (entry in from.entries) {
            put(entry.key, entry.value)
        }
    }

    override fun remove(key: Any?): Any? {
        return super.remove(key)
    }

    override val values: MutableCollection<Any?>
        get() {
            var view = this.valuesView
            if (view == null) {
                view = ValuesView(this)
                this.valuesView = view
            }
            return view!!
        }
}
