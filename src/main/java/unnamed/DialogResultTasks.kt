package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A view model told how a dialog it opened was closed. */
interface DialogResultReceiver {
    suspend fun onDialogResult(result: DialogResult)
}

/** Takes a dialog's result as a task to run ([dispatch]). */
interface ChoiceViewModel : DialogResultReceiver {
    fun dispatch(task: suspend () -> Unit)
}

/** Takes a dialog's result as a task to run ([handle]). */
interface ResultConsumerViewModel : DialogResultReceiver {
    fun handle(task: suspend () -> Unit)
}

/**
 * A view model acting on a dialog's outcome: a confirmation runs in the background on [dispatchers]'
 * io dispatcher; the other outcomes cancel pending work and run the action numbered by kind.
 */
interface DialogResultViewModel {
    val coroutineScope: CoroutineScope
    val dispatchers: Analytics

    fun cancelPending()

    fun runAction(action: suspend () -> Unit)

    suspend fun onConfirmed()

    suspend fun onAction(kind: Int)
}

/** Hands [result] to [viewModel]. */
class ResultTask(
    val result: DialogResult,
    val viewModel: DialogResultReceiver,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onDialogResult(result)
    }
}

typealias ResultDispatchTask = ResultTask

class BackgroundResultTask(
    val viewModel: DialogResultViewModel,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onConfirmed()
    }
}

class ResultActionTask(
    val viewModel: DialogResultViewModel,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onAction(kind)
    }
}
