/*
 * A function object that reports a video upload error to whichever listener it is invoked with,
 * passing the stored cause, dismissible and retryable values.
 */
package unnamed

class CauseForwarder(
    private val cause: String,
    private val dismissible: Boolean,
    private val retryable: Boolean
) : (AnalyticsListener) -> Unit {
    override fun invoke(listener: AnalyticsListener) {
        listener.trackVideoUploadError(cause, dismissible, retryable)
    }
}
