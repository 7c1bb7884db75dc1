/*
 * Fetches a task from the launcher activity's view model; a failure finishes the activity with
 * FailedResult(1, error), while success passes the task to TaskHandler and sets has_launched in
 * launchState.
 */
package unnamed

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity

class GooglePayLauncherCoroutine(
    private val activity: GooglePayPaymentMethodLauncherActivity
) {

    suspend fun run() {
        val intent = runCatching {
            activity.viewModel.fetchTask()
        }

        intent.exceptionOrNull()?.let {
            val result = FailedResult(1, it)

            activity.finishWithResult(result)
        } ?: intent.getOrThrow().also {
            TaskHandler.handle(it, activity)
            activity.viewModel.launchState["has_launched"] = true
        }
    }
}
