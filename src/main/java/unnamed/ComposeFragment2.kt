/*
 * Hosts Compose screen content inside a fragment and exposes three view models obtained lazily
 * through CoroutineUtils.createViewModelLazy, so each is created only on first access. Every
 * resume reaches into the form view model to launch a FormLaunchAction, and onCreateView builds a
 * fresh ComposeView whose content lambda receives this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeFragment2 : BaseFragment(), ComposeHost {
    val viewModel: AdvertFormViewModel2 by run {
        // The owner is computed at most once, and the same lazy goes to all three producer lambdas
        // below, so they all resolve against one owner.
        val owner = Lazies.lazy(LazyMode.NONE, OwnerProducerLambda(FragmentLambda(29, this@ComposeFragment2), 17))
        CoroutineUtils.createViewModelLazy(
            this@ComposeFragment2,
            AdvertFormViewModel2::class,
            OwnerLambda(owner, 28),
            OwnerLambda(owner, 29),
            FactoryLambda(this@ComposeFragment2, owner, 14)
        )
    }

    val settingsViewModel: SettingsViewModel by CoroutineUtils.createViewModelLazy(
        this,
        SettingsViewModel::class,
        FragmentLambda(23, this@ComposeFragment2),
        FragmentLambda(24, this@ComposeFragment2),
        FragmentLambda(25, this@ComposeFragment2)
    )

    val billingViewModel: FilterViewModel2 by CoroutineUtils.createViewModelLazy(
        this,
        FilterViewModel2::class,
        FragmentLambda(26, this@ComposeFragment2),
        FragmentLambda(27, this@ComposeFragment2),
        FragmentLambda(28, this@ComposeFragment2)
    )

    override fun onResume() {
        super.onResume()
        val formViewModel = viewModel.formViewModel
        // This runs on every resume, not only the first, so the form action is launched again each
        // time the fragment returns to the foreground.
        formViewModel.launch(FormLaunchAction(formViewModel, null, 1))
    }

    override fun spanCount(isTablet: Boolean): Int =
        when {
            isTablet -> 6
            else -> 3
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val content = ComposableLambda(-1142428317, true, ScreenContentLambda(8, this))
        val view = ComposeView(context)
        ComposeViewUtils.setContent(-1927036967, true, ComposeViewUtils.wrap(view, ContentWrappers.DEFAULT, content), view)
        return view
    }
}
