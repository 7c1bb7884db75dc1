/*
 * Hosts a Compose screen in a fragment: onCreateView returns a view from createComposeView that
 * renders ScreenContent, and view models come either from this fragment or from the hosting
 * activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

class ComposeFragment4 : BaseFragment() {

    /**
     * Scoped to this fragment, so each fragment instance gets its own.
     */
    val viewModel by viewModels<MessagesViewModel>()

    /**
     * These come from the activity's store, so fragments of that activity asking for the same type
     * share one instance.
     */
    private val mainViewModel by activityViewModels<AppComponent2>()
    private val settingsViewModel by activityViewModels<SettingsViewModel>()
    private val sharedViewModel by activityViewModels<AppViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            ScreenContent()
        }
    }

}
