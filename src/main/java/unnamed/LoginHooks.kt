package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What a fresh login resets: the caches that held the previous user's data are cleared, and the
 * parts that keep the session (registered by their owners) load it again.
 */
object LoginHooks {
    private val caches = CopyOnWriteArrayList<Clearable>()
    private val refreshers = CopyOnWriteArrayList<() -> Unit>()

    fun addCache(cache: Clearable) {
        caches.add(cache)
    }

    fun addRefresher(refresher: () -> Unit) {
        refreshers.add(refresher)
    }

    fun clearCaches() {
        caches.forEach { it.clear() }
    }

    fun refresh() {
        refreshers.forEach { it() }
    }
}
