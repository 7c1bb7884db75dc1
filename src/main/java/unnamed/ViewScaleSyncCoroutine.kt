package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pushes the current scale value into the holder's consumer and keeps it updated while
 * [controller] runs; afterwards cancels that update job and removes [listener] from [host].
 */
public suspend fun CoroutineScope.syncViewScale(
    holder: ScaleHolder,
    controller: RunController,
    host: ObserverHost,
    listener: HostObserver,
    anchorView: View
) {
    // Stays null when the holder has no consumer, so the finally block has nothing to cancel.
    var job: Job? = null
    try {
        val consumer = holder.consumer
        if (consumer != null) {
            val scaleFlow = ScaleSettings.flowFor(anchorView.context.applicationContext)
            // The consumer gets the current value before any update arrives from the launched job.
            val floatValue = (scaleFlow.value as Number).toFloat()
            consumer.scale.update(floatValue)
            job = launch(block = SuspendLaunchBlock(scaleFlow, consumer, null))
        } else {
            job = null
        }
        val runBlock = RunBlock(controller, null)
        val clock = Coroutines.clockOf(coroutineContext)
        val runner = RunInContextBlock(controller, runBlock, clock, null)
        // Suspends until the controller's run finishes or fails; only then does the finally block
        // stop the scale updates.
        withContext(controller.runContext, runner)
    } finally {
        // Runs on success, failure and cancellation, so the update job never outlives the
        // controller's run.
        job?.cancel(null)
        val observers = host.observers()
        // The listener is removed even when no consumer was present.
        observers.removeObserver(listener)
    }
}
