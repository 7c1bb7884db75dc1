package unnamed

/**
 * Runs [block] on the view model's scheduler; while a job started under the same [key] is active,
 * a new one is skipped.
 */
fun BaseViewModel2.launch(key: Any? = null, block: suspend () -> Unit) {
    launchTask(key as? ActionHandler, { block() })
}

/** Runs [block] on the view model's scheduler; a failure other than cancellation goes to [onError]. */
fun BaseViewModel2.launch(block: suspend () -> Unit, onError: (Throwable) -> Unit) {
    launchTask(null, { runReportingFailure(block, onError) })
}
