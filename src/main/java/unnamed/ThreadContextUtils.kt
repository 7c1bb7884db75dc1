/*
 * Saves and restores per-thread state around a coroutine by folding over the elements of its
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ThreadContextUtils {
    val NO_THREAD_ELEMENTS: ThreadMarker = ThreadMarker(5, "NO_THREAD_ELEMENTS", false)

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        // NO_THREAD_ELEMENTS means nothing was updated, so there is nothing to restore.
        if (oldState === NO_THREAD_ELEMENTS) {
            return
        }
        if (oldState is ThreadState) {
            val state: ThreadState = oldState
            // Elements are restored in reverse of the order they were saved, so the last one saved
            // is restored first.
            for (i in state.elements.size - 1 downTo 0) {
                val element = state.elements[i]
                element!!.restoreThreadContext(context, state.values[i])
            }
            return
        }
        // For a single element, the element is found again with ThreadContextFolder and restored
        // with its saved state.
        val fold: ContextElement = context.fold<Any?>(null, ThreadContextFolder) as ContextElement
        fold.restoreThreadContext(context, oldState)
    }

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        val state: Any = oldState ?: threadContextElements(context)
        // A count of 0 means nothing to update. Any other Int sizes a ThreadState that is filled
        // by folding, and a non-Int value is treated as one ContextElement that updates itself.
        return if (state === 0) NO_THREAD_ELEMENTS else (if (state is Int) context.fold<Any>(ThreadState(state, context), ThreadStateFolder) else {
            (state as ContextElement).updateThreadContext(context)
        })
    }

    fun threadContextElements(context: CoroutineContext): Any {
        val fold: Any? = context.fold<Any?>(0, FirstElementFolder)
        return fold!!
    }

}
