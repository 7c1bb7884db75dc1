/*
 * Keeps AutoCloseable objects by key in a Dr2 holder, with every map access synchronized on its a
 * field. clear sets the holder's d flag once, passes every keyed entry and every c entry to Dr2.a,
 * and then calls the onCleared hook.
 */
package unnamed

abstract class ClosableStore {
    val closeables: Dr2? = Dr2()

    fun addCloseable(key: String, closeable: AutoCloseable) {
        val store = closeables ?: return
        if (store.d) {
            Dr2.a(closeable)
        } else {
            // Putting an existing key replaces the entry, and the displaced object, possibly null,
            // is handed to Dr2.a.
            val previous = synchronized(store.a) {
                store.b.put(key, closeable)
            }
            Dr2.a(previous)
        }
    }

    fun clear() {
        val store = closeables
        if (store != null && !store.d) {
            store.d = true
            synchronized(store.a) {
                for (closeable in store.b.values) {
                    Dr2.a(closeable)
                }
                for (closeable in store.c) {
                    Dr2.a(closeable)
                }
                store.c.clear()
            }
        }
        onCleared()
    }

    open fun onCleared() {}

    fun getCloseable(key: String): AutoCloseable? {
        val store = closeables ?: return null
        return synchronized(store.a) {
            store.b[key]
        }
    }
}
