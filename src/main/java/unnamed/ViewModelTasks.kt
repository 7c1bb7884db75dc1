package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches a step handler's tasks in its scope; a failure other than cancellation goes to onError. */
object ViewModelTasks {
    @JvmStatic
    fun execute(
        handler: BaseStateHandler,
        context: CoroutineContext?,
        task: suspend () -> Unit,
        onError: (Throwable) -> Unit,
        flags: Int,
    ): Job = handler.scope.launch(context ?: EmptyCoroutineContext) {
        try {
            task()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
