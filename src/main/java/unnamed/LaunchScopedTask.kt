package unnamed

import kotlinx.coroutines.launch

/** Runs [block] in the handler's scope; a failure goes to [onError] instead of the scope. */
fun BaseViewModel2.launchScopedTask(block: suspend () -> Unit, onError: (Throwable) -> Unit) {
    scope.launch { runReportingFailure(block, onError) }
}
