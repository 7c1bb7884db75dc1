/*
 * Fragment that draws its screen with Compose and shares a screen view model with its parent
 * fragment. Selecting the screen marks Home as current in that shared view model.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import unnamed.BaseFragment as BaseComposeFragment

class ComposeFragment6 : BaseComposeFragment(), FragmentTheme {

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get one instance;
     * requireParentFragment throws if there is no parent.
     */
    val viewModel: ScreenViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    val navigationViewModel: NavigationViewModel by activityViewModels()

    val settingsViewModel: SettingsViewModel by activityViewModels()

    override fun onScreenSelected() {
        viewModel.setScreen(ScreenKey.Home)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeContentView(requireContext()) {
            ScreenContentLambda(19, this)
        }
    }

    /**
     * Returns 7 whatever the flag is.
     */
    override fun themeFor(flag: Boolean): Int = 7
}
