package unnamed

/** Runs the suspend [action] in the view model's scope. */
fun FormViewModel.runAction(action: suspend () -> Unit) = launchTask(null, { action() })
