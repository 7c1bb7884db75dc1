package unnamed

/** Marks the analytics flags as read before a persisted bundle consults them. */
object FlagCache {
    @Volatile
    var loaded = false
        private set

    fun ensureLoaded() {
        loaded = true
    }
}
