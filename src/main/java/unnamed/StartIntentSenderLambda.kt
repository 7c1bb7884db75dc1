/*
 * Starts a resolution request's pending intent for a result from the given activity, with request
 * code 1, and calls failureCallback if that throws.
 */
package unnamed

class StartIntentSenderLambda(
    private val owner: DateUtils,
    private val activity: BaseToolbarActivity,
    private val failureCallback: FailureCallback
) : Function1<ResolutionRequest, Unit> {
    private val requestCode: Int = 1

    override operator fun invoke(request: ResolutionRequest) {
        // runCatching covers both reading the pending intent and starting its sender.
        val result = runCatching {
            val pendingIntent = request.pendingIntent
            activity.startIntentSenderForResult(
                pendingIntent.intentSender, requestCode, null, 0, 0, 0
            )
        }
        if (result.exceptionOrNull() != null) {
            failureCallback.invoke()
        }
    }
}
