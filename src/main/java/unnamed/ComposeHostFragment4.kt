/*
 * Shows DraftAdvertContent in a compose view and handles back navigation through the store of the
 * fragment-scoped DraftAdvertViewModel3. An activity-scoped ObservableViewModel2 is also bound. On
 * back, the store either clears and emits CloseEvent or launches a move to StartStepId.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

class ComposeHostFragment4 : BaseFragment(), ModeProvider {

    val viewModel: DraftAdvertViewModel3 by viewModels()
    private val sharedViewModel: ObservableViewModel2 by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached.
        return composeView(requireContext()) {
            DraftAdvertContent(this)
        }
    }

    /**
     * Returns 2 for either value of flag.
     */
    override fun getMode(flag: Boolean): Int = 2

    override fun onBackRequested() {
        val id = StartStepId
        val store = viewModel.store

        // Nothing to do until the store holds a state
        if (store.state != null) {
            if ((id as Any) is FinalStepId) {
                store.clear()
                store.emit(CloseEvent)
            } else {
                store.launch { store.moveTo(id) }
            }
        }
    }
}
