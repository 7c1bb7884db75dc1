/*
 * Passes observed changes from an UpgradeFragment to its upgradeViewModel, with the behaviour
 * chosen by a case index fixed at construction.
 */
package unnamed

import com.ralletix.ui.screen.UpgradeFragment

class UpgradeObserver(private val fragment: UpgradeFragment, private val caseIndex: Int) : StateObserver2 {
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            0 -> {
                // Index 0 expects a LimitedSource. Any other type throws ClassCastException.
                val event: LimitedSource = o as LimitedSource
                val viewModel = fragment.upgradeViewModel
                viewModel.onEvent(event)
            }

            else -> {
                // Every other index expects a UiEvent and acts only on ActionEvent, sending the
                // fixed UpgradeActionId click. Other events are ignored.
                val uiEvent = o as UiEvent
                if (uiEvent is ActionEvent) {
                    val viewModel = fragment.upgradeViewModel
                    viewModel.onClick(UpgradeActionId)
                }
            }
        }
    }
}
