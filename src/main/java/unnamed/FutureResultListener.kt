package unnamed

import java.util.concurrent.Future

/** Told the value of a finished future, or the failure reading it (DelayedAction kind 24). */
interface FutureResultListener {
    fun onResult(value: Any?)

    fun onError(exception: Exception)
}

/** Holds the future whose value a [FutureResultListener] is told. */
interface FutureSource {
    val future: Future<*>
}
