package unnamed

import kotlin.coroutines.Continuation

/** The boosts screen's reload, run by runWithMinimumDelay; kind 1 refreshes the products. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HandlerLambda(viewModel: BoostsViewModel, continuation: Continuation<*>?, kind: Int): suspend () -> Any? = {
    when (kind) {
        else -> viewModel.refresh()
    }
}
