package unnamed

import java.util.WeakHashMap

/** Tags pointer events with values under typed keys, for as long as the event is referenced. */
object Tracker {
    val animationKey = Key<ScrollAnimation>()
    val flagKey = Key<Boolean>()

    class Key<T> {
        private val values = WeakHashMap<Any, T>()

        fun set(target: Any, value: T) {
            synchronized(values) { values[target] = value }
        }

        fun get(target: Any): T? = synchronized(values) { values[target] }
    }
}
