/*
 * Ties a TimerState's jobs to active and inactive transitions. Becoming active cancels any pending
 * cancellation job and starts the running job if none exists. Becoming inactive schedules a
 * cancellation job on the immediate main dispatcher.
 */
package unnamed

class CancellableRunner : ErrorHandlerFactory {
    var timerState: TimerState? = null

    constructor(value: Int) : super(value)

    override fun onActive() {
        super.onActive()
        // With no timerState attached, the super call still runs but nothing else happens.
        val liveData: TimerState = timerState ?: return
        val job = liveData.cancellationJob
        if (job != null) {
            job.cancel(null)
        }
        // Cleared so the next onInactive does not throw. The null check below stops a second
        // running job from starting while one is still held.
        liveData.cancellationJob = null
        if (liveData.runningJob == null) {
            val p2 = ActionRunner2(liveData, null)
            liveData.runningJob = CoroutineUtils.launch(liveData.scope, null, null, p2, 3)
        }
    }

    override fun onInactive() {
        super.onInactive()
        val liveData: TimerState = timerState ?: return
        // A pending cancellation here means onInactive ran twice with no onActive in between,
        // which is treated as an error.
        if (liveData.cancellationJob != null) {
            throw IllegalStateException("Cancel call cannot happen without a maybeRun")
        }
        val d: MainDispatcherKey = Dispatchers.defaultDispatcher
        // The cast fails with ClassCastException if the holder's dispatcher is not a
        // DispatcherDefaults.
        val zd: DispatcherDefaults = (MainDispatcherHolder.dispatcher as DispatcherDefaults).immediate
        val p2 = DelayedCancelLambda(liveData, null)
        liveData.cancellationJob = CoroutineUtils.launch(liveData.scope, zd, null, p2, 2)
    }

    suspend fun clearPending() {
        // Completes at once without doing any work.
    }
}
