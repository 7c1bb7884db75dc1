/*
 * Hosts a Compose screen in a fragment. onCreateView returns a ComposeView that renders the
 * fragment-scoped SearchDraftViewModel, and refreshContent asks that view model's handler to
 * reload.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

class ComposeHostFragment3 : BaseFragment(), ComposeFragmentHost {
    val viewModel by viewModels<SearchDraftViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            RenderContentWrapper(viewModel = viewModel)
        }
    }

    /**
     * The same height is returned whatever flag is.
     */
    override fun getPreferredHeight(flag: Boolean): Int = 4

    override fun refreshContent() {
        val handler = viewModel.handler
        // The handler receives the reload as a lambda, so the handler's launcher decides when
        // loadFlatmate actually runs.
        handler.launchLoadFlatmate { handler.loadFlatmate() }
    }
}
