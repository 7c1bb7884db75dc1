package unnamed

import kotlin.coroutines.Continuation

/** A controller's task, chosen by [kind]; the controller's launchTask runs it in its scope. */
class ControllerTask(val controller: Any?, val continuation: Continuation<*>?, val kind: Int) {
    suspend fun run(): Any? = when (val presenter = controller) {
        // The featured-ads account screen's run action (kind 3) reloads the campaigns.
        is CampaignPresenter -> presenter.refresh()
        else -> null
    }
}
