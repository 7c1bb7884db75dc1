/*
 * Routes UI events to an EditAmountFragment, with kind choosing the role. Kind 0 only feeds loaded
 * items into the adapter. Any other kind handles loading, error snackbars and campaign changes.
 * Events that the active branch does not match are ignored.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout

class CampaignEventHandler(private val owner: EditAmountFragment, private val kind: Int) : StateObserver2 {

    override fun accept(vr: UiEvent) {
        when (kind) {
            0 -> {
                if (vr is ItemsLoadedEvent) {
                    owner.adapter.submitList(vr.items, null)
                }
            }
            else -> {
                when (vr) {
                    is LoadingEvent -> owner.showLoading(true)
                    is ErrorEvent -> {
                        val message = vr.message
                        owner.showLoading(false)
                        val coordinator: CoordinatorLayout = (owner.binding!! as EditAmountBinding).coordinator
                        Snackbars.show(coordinator, message)
                    }
                    is CampaignChangedEvent -> {
                        // Loading is cleared and the new campaign is handed to the view model
                        // before dismiss is called.
                        owner.showLoading(false)
                        owner.viewModel.updateCampaign(vr.campaign)
                        owner.dismiss()
                    }
                }
            }
        }
    }
}
