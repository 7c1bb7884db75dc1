/*
 * Suspend function that, when invoked, emits its item, wrapped in FlowWrapper, to the owner's
 * collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

final class ItemCollectionSuspendLambda(
    val owner: ItemOwner,
    val item: ItemArgument) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {

        this.owner.collector.emit(FlowWrapper(this.item))
    }
}
