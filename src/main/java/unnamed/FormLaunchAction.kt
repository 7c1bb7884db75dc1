package unnamed

import kotlin.coroutines.Continuation

/** Rebuilds the availability form's summary rows from its draft. */
class FormLaunchAction(
    private val handler: AvailabilityHandler,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        handler.buildSummaryRows()
    }
}
