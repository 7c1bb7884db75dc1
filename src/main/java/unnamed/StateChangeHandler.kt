/*
 * Reacts to a change, chosen by type. Type 0 takes the next item from the signal, looks up its
 * product by a, and emits one of six states from b and the product's discounted and available
 * flags. Any other type first checks for an event with content, then notifies the host and
 * launches a refresh job.
 */
package unnamed

import kotlin.Unit

class StateChangeHandler(
    val host: ScreenViewModel2,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        if (type == 0) {
            val signal = p1 as LimitedSource
            val vm = host

            // Stops when the signal has no next item.
            val block = signal.next() as MaxSizeItem? ?: return

            val productId = block.a

            val isDiscounted =
                vm.findProductById(productId)?.product?.isDiscounted == true

            val isVariant =
                vm.findProductById(productId)?.product?.isAvailable == true

            vm.emitState(
                when {
                    // Discounted takes priority over available; for example, b true with an
                    // available product that is not discounted gives UnverifiedState.
                    block.b -> when {
                        isDiscounted -> VerifiedState
                        isVariant -> UnverifiedState
                        else -> NoneState
                    }
                    else -> when {
                        isDiscounted -> ActiveState
                        isVariant -> InactiveState
                        else -> PendingState
                    }
                }
            )
        } else {
            val event = p1 as LimitedSource?
            if (event != null && event.content != null) {
                host.onNewEvent()
                val refresh: suspend () -> Unit = { host.refresh() }
                host.launchJob(block = { refresh() })
            }
        }
    }
}
