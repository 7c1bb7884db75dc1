package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs [function], a suspend function in its compiled (continuation-taking) form, as a handler job. */
class FunctionRunner(val function: Function1<*, *>, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (function as suspend () -> Any?).invoke()
    }
}

/** Reports a handler job's failure as non-fatal; [kind] tells which job it was. */
class ErrorFallback(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AnalyticsEventBus.recordNonFatal("error_$kind", error)
    }
}
