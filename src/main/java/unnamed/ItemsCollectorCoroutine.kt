/*
 * Collects repository.flowSource into a fresh list through an ItemsCollector bound to source;
 * invoke does not return that list.
 */
package unnamed

import java.util.ArrayList

internal class ItemsCollectorCoroutine(private val repository: FlowRepository, private val source: ValueHolder) {

    suspend operator fun invoke() {
        val items = ArrayList<Any>()
        repository.flowSource.collect(ItemsCollector(items, source, 2))
    }

}
