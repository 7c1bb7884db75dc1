/*
 * Keeps one CoroutineTask2 per key in insertion order and hands out a KeyedLambda for each. The
 * lambda is created on first request and stored on its task. lookupValue answers from the same
 * cache first, and otherwise asks the item source from valueProvider.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class ComposableCache(
    val store: MutableLiveData<Any?>,
    val valueProvider: () -> LazyItemSource
)  {
    val cache = LinkedHashMap<Any?, CoroutineTask2>()

    // Returns the cached lambda for the key, creating it when the kind or argument changed.
    fun composableFor(key: Any?, kind: Int, arg: Any?): Function2<*, *, *> {
        val existingComposable = cache[key]
        if (existingComposable != null && existingComposable.state == kind && existingComposable.second == arg) {
            // The lambda is built only once per entry and then stored in block, so repeated calls
            // with the same kind and argument return the same instance.
            return existingComposable.block ?: KeyedLambda(1403994769, true, DispatchLambda(existingComposable.owner, 7, existingComposable)).also {
                existingComposable.block = it
            }
        } else {
            val task = CoroutineTask2(this, kind, key, arg)
            cache[key] = task
            return task.block ?: KeyedLambda(1403994769, true, DispatchLambda(this, 7, task)).also {
                task.block = it
            }
        }
    }

    fun lookupValue(key: Any?): Any? {
        if (key == null) return null

        val cached = cache[key]
        if (cached != null) return cached.second
        // An uncached key is turned into an index by the item factory; -1 means not found and
        // gives null.
        return valueProvider().let { pro ->
            pro.itemsFactory.getKey(key).takeIf { it != -1 }?.let {
                pro.getItemContent(it)
            }
        }
    }
}
