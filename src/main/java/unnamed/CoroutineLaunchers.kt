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

    /** A launch whose failure goes to [onError] (its callers hand a mapper of the throwable), as BaseViewModel2.launchSafely does. */
    @Suppress("UNCHECKED_CAST")
    fun launchSafely(
        viewModel: BaseViewModel2,
        key: ActionHandler?,
        task: Any?,
        onError: Any?,
        mask: Int,
    ) = BaseViewModel2.launchSafely(viewModel, key, task as Function1<*, Any?>, onError as ((Throwable) -> Unit)?, mask)
}
