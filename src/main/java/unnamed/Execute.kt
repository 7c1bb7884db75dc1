package unnamed

/** Runs [task] in the handler's scope. */
fun BaseViewModel2.execute(task: suspend () -> Unit) = launchTask(task = task)
