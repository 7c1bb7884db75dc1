/*
 * Shows ComposeList in a fragment. It passes one view model scoped to this fragment and one shared
 * with the host activity, and builds the view when onCreateView runs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

/**
 * Host fragment for [ComposeList]
 */
class ComposeHostFragment5 : BaseFragment() {

    private val viewModel by viewModels<ComposeHostViewModel>()

    /**
     * Activity-scoped, so other fragments in the same activity get this same instance.
     */
    private val secondaryViewModel by activityViewModels<ComposeHostSecondaryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView(requireContext()) {
            ComposeList(viewModel, secondaryViewModel)
        }
    }
}
