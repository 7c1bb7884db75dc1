package unnamed

import kotlin.coroutines.Continuation

/** Kind 8: hands the in-app products [action] to the boosts delegate as a click. */
class ActionBlock(val action: InAppProductsAction, val viewModel: BoostsViewModel, continuation: Continuation<*>?, val kind: Int) {

    suspend operator fun invoke() {
        viewModel.onClick(action)
    }
}

fun BoostsViewModel.submitWithKey(block: ActionBlock) = runAction { block() }
