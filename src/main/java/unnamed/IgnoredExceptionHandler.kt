/*
 * Wraps an uncaught-exception handler so that crashes of a few known kinds are logged as warnings
 * instead of being passed on. A throwable is swallowed when it, its cause or its cause's cause is
 * a broadcast-delivery or bad-parcelable failure, or when its own message mentions an unattached
 * LayoutNode. Everything else reaches the wrapped handler.
 */
package unnamed

import android.util.Log

class IgnoredExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (!throwable.isCannotDeliverBroadcast()
            && !throwable.cause.isCannotDeliverBroadcast()
            && !throwable.cause?.cause.isCannotDeliverBroadcast()
            && throwable.message?.contains(
                "LayoutNode should be attached to an owner") != true
            && !throwable.isBadParcelableException()
            && !throwable.cause.isBadParcelableException()
            && !throwable.cause?.cause.isBadParcelableException()) {
            // With no default handler given, the exception is dropped without logging.
            defaultHandler?.uncaughtException(thread, throwable)
        } else {
            Log.w("Ignored exception", throwable)
        }
    }

    companion object {
        private fun Throwable?.isCannotDeliverBroadcast() =
            this?.javaClass?.kotlin?.simpleName == "CannotDeliverBroadcastException"
                || this?.message == "can't deliver broadcast"

        private fun Throwable?.isBadParcelableException() =
            this?.javaClass?.kotlin?.simpleName == "BadParcelableException"
                || this?.message?.contains(
                "Parcelable encountered IOException reading a Serializable object") == true
    }
}
