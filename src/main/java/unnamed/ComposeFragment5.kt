/*
 * Hosts Compose content in a fragment: onCreateView returns a new ComposeView whose content is set
 * through ComposeViewHelper, with a lambda bound to this fragment, and each refresh sends a
 * StoreAction to the fragment-scoped view model's actions, which also go into that action.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

class ComposeFragment5 : BaseFragment(), ThemeResProvider {
    val viewModel: FragmentViewModel by viewModels()
    private val sharedViewModel: ActivitySharedViewModel by activityViewModels()

	override fun onRefresh() {
        val actions = viewModel.actions
		actions.execute(StoreAction(1, actions, null))
	}

	override fun getThemeResId(z: Boolean): Int {
		// Returns 1 whatever flag is passed in.
		return 1
	}

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val onCreateView = ComposeView(requireContext())
        val composeContent = ComposableLambda(1679966831, true, ComposeContentLambda(2, this))
        ComposeViewHelper.setContent(
            -1927036967,
            true,
            ComposeViewHelper.wrapContent(onCreateView, ComposeDefaults.contentWrapper, composeContent),
            onCreateView
        )
        return onCreateView
    }
}
