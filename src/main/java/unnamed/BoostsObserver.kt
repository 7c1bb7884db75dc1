/*
 * Routes observed events for a BoostsFragment, with kind choosing how each value is handled. Kind
 * 0 treats the value as a result state and any other kind treats it as a boost event. Both paths
 * launch work on the fragment view model's repository.
 */
package unnamed

import com.ralletix.ui.boosts.BoostsFragment

internal class BoostsObserver constructor(val fragment: BoostsFragment, val kind: Int) : EventConsumer2 {

    override fun onChanged(action: Any?) {
        when (kind) {
            0 ->  {
                // The cast is unchecked, so a null or wrongly typed value throws here rather than
                // being ignored.
                val event = action as ResultState
                if (event is ResultReady) {
                    val repository = this.fragment.viewModel.repository
                    repository.launch(BoostsRefreshAction(repository, null, 0))
                    (this.fragment.eventsViewModel.value as ReportViewModel).send(
                        ReportEvent2(
                            event.value,
                            1
                        )
                    )
                }
            }

            else -> {
                val intent = action as BoostEvent
                if (intent is ProductIdentity) {
                    val viewModel = this.fragment.viewModel
                    val key = intent.productId
                    val repository = viewModel.repository
                    repository.launch(BoostPurchaseAction(repository, key, null, 0))
                }
            }
        }
    }

}
