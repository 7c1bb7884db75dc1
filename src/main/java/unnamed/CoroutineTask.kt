/*
 * Updates state from the item, binds the job, then passes on a CoroutineStep; any exception along
 * the way is swallowed.
 */
package unnamed

import kotlin.coroutines.Continuation

suspend fun CoroutineScope.coroutineTask(
    item: MapsUiItem,
    job: Job2,
    block: Function2<CoroutineScope, Continuation<Unit>, Unit>,
    state: l91<State>
) {
    // Any failure is caught and dropped
    runCatching {
        state.value = reduceState(item, state.value)
        bindJob(item, job)
        DQ0.J(DispatchAction(21, job)).b(CoroutineStep(job, block, item, 2))
    }
}
