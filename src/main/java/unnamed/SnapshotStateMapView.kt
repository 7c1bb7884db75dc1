/*
 * Exposes a SnapshotStateMap as a mutable set of entries, keys or values, chosen by kind. Reads
 * and removals go straight to the backing map, and additions are refused. Bulk retains and value
 * removals go through retainEntries. It copies the current persistent map and drops entries that
 * fail a predicate. It commits the copy only if the record's modification count has not changed
 * since the read, and retries otherwise.
 */
package unnamed

/**
 * Entry, key or value set view of a [SnapshotStateMap]; [kind] selects which one.
 */
@Suppress("UNCHECKED_CAST")
class SnapshotStateMapView<K, V>(
    val map: SnapshotStateMap<K, V>,
    val kind: Int,
) : MutableSet<Any?> {
    /**
     * Every kind reports the entry count, so the values view counts a repeated value once per
     * entry.
     */
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun contains(element: Any?): Boolean =
        when (kind) {
            EIndex ->
                when {
                    // Anything that is not an entry never matches. An entry with a null value also
                    // matches an absent key, because map[key] is null for both.
                    element !is MutableMap.MutableEntry<*, *> -> false
                    else -> map[element.key as K] == element.value
                }
            KIndex -> map.containsKey(element as K)
            else -> map.containsValue(element as V)
        }

    override fun iterator(): MutableIterator<Any?> =
        when (kind) {
            // All kinds walk the same readable entries; the constant tells StateMapIterator which
            // view it serves.
            EIndex -> StateMapIterator(map, map.readable.map.entries.iterator(), EIndex)
            KIndex -> StateMapIterator(map, map.readable.map.entries.iterator(), KIndex)
            else -> StateMapIterator(map, map.readable.map.entries.iterator(), VIndex)
        }

    override fun containsAll(elements: Collection<Any?>): Boolean =
        when (kind) {
            EIndex -> elements.all { contains(it) }
            KIndex -> elements.all { map.containsKey(it as K) }
            else -> elements.all { map.containsValue(it as V) }
        }

    override fun add(element: Any?): Boolean = throwUOE()

    override fun addAll(elements: Collection<Any?>): Boolean = throwUOE()

    /**
     * Clearing any view empties the whole backing map.
     */
    override fun clear() {
        map.clear()
    }

    override fun remove(element: Any?): Boolean =
        when (kind) {
            EIndex ->
                when {
                    // Only the key is used, so the mapping is removed whatever value the given
                    // entry carries.
                    element !is MutableMap.MutableEntry<*, *> -> false
                    else -> map.remove(element.key as K) != null
                }
            KIndex -> map.remove(element as K) != null
            else -> removeValue(element)
        }

    override fun removeAll(elements: Collection<Any?>): Boolean =
        when (kind) {
            // Each element must be an entry or the cast throws. The remove call sits left of ||,
            // so every element is still removed after result turns true.
            EIndex ->
                elements.fold(false) { result, element ->
                    map.remove((element as Map.Entry<K, V>).key) != null || result
                }
            KIndex -> elements.fold(false) { result, key -> map.remove(key as K) != null || result }
            else -> {
                // Unlike remove, which drops only the first entry holding a value, this drops
                // every entry whose value is in the set.
                val values = elements.toSet()
                retainEntries { entry ->
                    entry.value !in values
                }
            }
        }

    override fun retainAll(elements: Collection<Any?>): Boolean =
        when (kind) {
            EIndex -> retainEntries(elements)
            KIndex -> retainKeys(elements)
            else -> {
                val values = elements.toSet()
                retainEntries { entry ->
                    entry.value in values
                }
            }
        }

    private fun retainKeys(elements: Collection<Any?>): Boolean {
        val retainKeys = elements.toSet()
        return retainEntries { entry ->
            entry.key in retainKeys
        }
    }

    private fun retainEntries(elements: Collection<Any?>): Boolean {
        // If keys repeat, the last value wins. An entry survives only when its key is present and
        // its value equals the given one.
        val entriesToRetain = (elements as Collection<Map.Entry<K, V>>).associateBy({ it.key }, { it.value })
        return retainEntries { entry ->
            entriesToRetain.containsKey(entry.key) && entriesToRetain[entry.key] == entry.value
        }
    }

    /**
     * Removes every entry for which [predicate] is false and retries until the new map
     * is written into a record that nobody else modified in between.
     */
    private inline fun retainEntries(predicate: (Map.Entry<K, V>) -> Boolean): Boolean {
        var result = false
        var updated = false
        do {
            var oldMap: PersistentMap<K, V>? = null
            var start = 0
            // The map and its modification count are read together, so the later check compares
            // against this exact version.
            synchronized(stateMapLock) {
                val current =
                    currentRecord(map.firstStateRecord as StateMapStateRecord<K, V>) as StateMapStateRecord<K, V>
                oldMap = current.map
                start = current.modification
            }
            val builder = oldMap!!.builder()

            for (element in map.entries) {
                val entry = element as Map.Entry<K, V>
                if (!predicate(entry)) {
                    builder.remove(entry.key)
                    result = true
                }
            }
            val newMap = builder.build()

            // Nothing failed the predicate, so the method returns without writing or notifying.
            if (newMap == oldMap) {
                return result
            }

            val firstRecord = map.firstStateRecord as StateMapStateRecord<K, V>
            val snapshot: Snapshot
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                val writable = writableRecord(firstRecord, map, snapshot) as StateMapStateRecord<K, V>
                synchronized(stateMapLock) {
                    val modification = writable.modification
                    // A changed count means another write landed after the read. In that case
                    // updated stays false and the loop restarts from a fresh copy.
                    if (modification == start) {
                        writable.map = newMap
                        writable.modification = modification + 1
                        updated = true
                    } else {
                        updated = false
                    }
                }
            }
            // Runs after every attempt, including one whose write was rejected.
            notifyWrite(snapshot, map)
        } while (!updated)

        return result
    }

    private fun removeValue(element: Any?): Boolean {
        // Stops at the first match in iteration order, so each call removes at most one entry.
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<K, V>
            if (entry.value == element) {
                map.remove(entry.key)
                return true
            }
        }
        return false
    }

    /**
     * Every kind other than 0 and 1 falls to the else branches, which act as the values view.
     */
    companion object {
        internal const val KIndex = 1
        internal const val VIndex = 2
        internal const val EIndex = 0
    }
}
