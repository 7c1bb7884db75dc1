/*
 * Hosts a Compose screen inside a fragment: a column with a top bar, a divider and an advert list,
 * all wrapped in ThemeSetting. The top bar and the list both read the fragment-scoped view model's
 * stateFlow, and the top bar also reads the activity-scoped detail view model. Tapping the top
 * bar's action asks for the page before the current one. Once the view exists, the store loads a
 * page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import unnamed.BaseFragment as BaseFragment3

open class ComposeFragment : BaseFragment3() {

    /**
     * Scoped to this fragment, so each fragment instance gets its own; the activityViewModels
     * below are shared with other fragments of the same activity.
     */
    private val primaryViewModel by viewModels<AdvertViewModel2>()
    val mainViewModel: AdvertViewModel2 get() = primaryViewModel
    private val filterViewModel by activityViewModels<ListViewModel>()
    private val detailViewModel by activityViewModels<AlertsViewModel>()
    private val settingsViewModel by activityViewModels<ObservableViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            ThemeSetting {
                Column {
                    AdvertsTopBar(primaryViewModel.stateFlow, detailViewModel.stateFlow) {
                        primaryViewModel.loadPageBefore()
                    }
                    LineListDivider()
                    // Destructures the two components of Common() and passes them to AdvertsList
                    // as its width and height arguments.
                    Common().let { (w, h) ->
                        AdvertsList(primaryViewModel.stateFlow, w, h) { }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has returned the ComposeView, so the load starts once the UI
        // that collects stateFlow is built.
        primaryViewModel.store.loadPage()
    }
}
