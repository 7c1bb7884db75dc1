package unnamed

import kotlin.coroutines.Continuation

/** A step the About-seekers store runs for its screen; kind 6 closes the screen. */
class StateTask(
    private val handler: AboutSeekersViewModel,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            6 -> handler.sendEvent(SectionViewModel.CloseEvent)
        }
    }
}
