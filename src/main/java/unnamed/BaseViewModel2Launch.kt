package unnamed

/**
 * Runs [task] in the view model's scope, as compiled callers call the launch with its defaults: bit 0
 * of [mask] leaves out [key], bit 2 [onError], which a failure goes to.
 */
fun BaseViewModel2.Companion.launch(viewModel: BaseViewModel2, key: ActionHandler?, task: Any?, onError: Any?, mask: Int) =
    launchSafely(viewModel, if (mask and 1 != 0) null else key, task as Function1<*, Any?>, onError as ((Throwable) -> Unit)?, mask)

/** [launch] for a task whose outcome is the screen's next state: what it returns is posted as the view model's result. */
@Suppress("UNCHECKED_CAST")
fun BaseViewModel2.Companion.launchRequest(viewModel: BaseViewModel2, key: ActionHandler?, task: Any?, onError: Any?, mask: Int) {
    val request: suspend () -> Any? = { viewModel.postResult((task as suspend () -> Any?)()) }
    launch(viewModel, key, request, onError, mask)
}
