package unnamed

import coil.memory.MemoryCache
import com.ralletix.App

/**
 * Initializers without captured values, picked by [kind]: 7 builds the image loader's memory
 * cache; any other kind does nothing (a palette callback that needs no work).
 */
class AppComponentFactory2<T>(val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        7 -> MemoryCache.Builder(App.instance).build()
        else -> Unit
    } as T
}
