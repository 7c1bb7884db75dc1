/*
 * A suspend body that sends null into the owner's updates channel each time it runs.
 */
package unnamed

class DraftWatcherLambda(val owner: DraftWatcher) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        owner.updates.send(null)
    }

}
