/*
 * Static, Java-callable ways to build Kotlin lazy values; each passes its mode and initializer
 * straight to kotlin.lazy.
 */
package unnamed

typealias LazyMode = LazyThreadSafetyMode

object Lazies {
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}

object LazyFactory {
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /**
     * Mode NONE takes no lock, so use it from one thread only.
     */
    @JvmStatic
    fun <T> createUnsafe(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
}
