/*
 * Shows the registration Compose screen. It pairs a fragment-scoped registration view model with a
 * terms view model shared through the activity. System bar colours are set as soon as the fragment
 * is created. Once the view exists, navigation events navigate up the nav graph.
 */
package com.ralletix.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralletix.spareroomuk.R
import unnamed.BaseFragment as BaseRegistrationFragment
import unnamed.EdgeToEdgeHelper
import unnamed.contentView
import unnamed.observeNavigation
import unnamed.ObservableViewModel
import unnamed.RegistrationViewModel
import unnamed.RegistrationScreen

class RegistrationFragment : BaseRegistrationFragment() {

    private val viewModel: RegistrationViewModel by viewModels()

    private val termsViewModel: ObservableViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        val color = getColor(R.color.astronaut_blue_to_swamp)
        // The first colour is passed already resolved, while the second is passed as a resource
        // id.
        EdgeToEdgeHelper.setSystemBarColors(activity, color, R.color.orient_to_swamp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return contentView(requireContext()) {
            RegistrationScreen(
                viewModel = viewModel,
                termsViewModel = termsViewModel
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered here rather than in onCreateView, so it only applies once the view hierarchy
        // exists.
        observeNavigation { findNavController().navigateUp() }
    }
}
