/*
 * Passes an untyped item to a typed collector through an unchecked cast to T.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

suspend fun <T> emitTo(collector: ValueCollector<T>, item: Any?) {
    collector.emit(item as T)
}
