package unnamed

/**
 * A view model's keyed launch with its defaults mask: bit 4 leaves out the result callback, as
 * the default arguments of BaseViewModel2.launchTask do.
 */
object CoroutineLaunchers {
    fun launch(
        viewModel: BaseViewModel2,
        key: ActionHandler?,
        task: suspend () -> Any?,
        onResult: ((Any?) -> Unit)?,
        mask: Int,
    ) {
        viewModel.launchTask(key, task, if (mask and 4 != 0) null else onResult)
    }

    @Suppress("UNCHECKED_CAST")
    fun launchSafely(
        viewModel: BaseViewModel2,
        key: ActionHandler?,
        task: Any?,
        onResult: Any?,
        mask: Int,
    ) = launch(viewModel, key, task as suspend () -> Any?, onResult as ((Any?) -> Unit)?, mask)
}
