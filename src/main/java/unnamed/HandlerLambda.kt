package unnamed

import kotlin.coroutines.Continuation

/** The boosts screen's reload, run by runWithMinimumDelay; kind 1 refreshes the products. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HandlerLambda(viewModel: BoostsViewModel, continuation: Continuation<*>?, kind: Int): suspend () -> Any? = {
    when (kind) {
        else -> viewModel.refresh()
    }
}

/** The failure handler of a label request: the failure is logged, the sheet keeps its state. */
@Suppress("FunctionName")
fun HandlerLambda(kind: Int): (Throwable) -> Unit = { ErrorLogger.warn("Label request $kind", it) }
