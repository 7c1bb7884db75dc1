package unnamed

import android.os.Looper

/**
 * Values per thread id, keys kept sorted; a new thread gets a new map ([newWith]) so readers can
 * use the current map without a lock.
 */
class ThreadMap(private val size: Int, private val keys: LongArray, val values: Array<Any?>) {

    /** Index of [key], or -(insertion point + 1) when absent. */
    fun find(key: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midKey = keys[mid]
            if (midKey < key) low = mid + 1 else if (midKey > key) high = mid - 1 else return mid
        }
        return -(low + 1)
    }

    fun newWith(key: Long, value: Any?): ThreadMap {
        val index = find(key)
        if (index >= 0) {
            val newValues = values.copyOf()
            newValues[index] = value
            return ThreadMap(size, keys, newValues)
        }
        val at = -(index + 1)
        val newKeys = LongArray(size + 1)
        val newValues = arrayOfNulls<Any?>(size + 1)
        keys.copyInto(newKeys, 0, 0, at)
        values.copyInto(newValues, 0, 0, at)
        newKeys[at] = key
        newValues[at] = value
        keys.copyInto(newKeys, at + 1, at, size)
        values.copyInto(newValues, at + 1, at, size)
        return ThreadMap(size + 1, newKeys, newValues)
    }
}

object ThreadMaps {
    @JvmField
    val empty = ThreadMap(0, LongArray(0), emptyArray())
}

object MainThreadInfo {
    val threadId: Long by lazy { Looper.getMainLooper().thread.id }
}
