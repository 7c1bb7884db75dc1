package unnamed

import androidx.core.util.Consumer
import com.ralletix.ui.screen.InterestsFragment

/**
 * Kind 0 pushes updated interests into the adapter; any other kind saves them and closes the screen.
 */
class ScreenEventConsumer(val owner: InterestsFragment, val kind: Int) : Consumer<SaveAction> {
    override fun accept(action: SaveAction) {
        // Each kind ignores every action type except its own.
        when (kind) {
            0 -> owner.run {
                if (action is UpdateInterests) {
                    // No commit callback is needed, so null is passed.
                    adapter.submitList(action.interests, null)
                }
            }
            else -> owner.run {
                if (action is SaveInterests) {
                    // The interests are saved before the screen is closed.
                    interestsViewModel.events.userInterestsWorker.saveInterests(action.interests)
                    closeScreen()
                }
            }
        }
    }
}
