/*
 * Hosts the filters screen as Compose content and starts its controller once. The screen's view
 * model is scoped to this fragment, while the shared view model comes from the host activity, so
 * its state is shared with other fragments of that activity.
 */
package com.ralletix.ui.filters.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import unnamed.BaseFragment
import unnamed.ComposableContent
import unnamed.ComposeDefaults
import unnamed.ComposeViewSetup
import unnamed.FiltersController
import unnamed.FiltersControllerAction
import unnamed.FiltersViewModel2
import unnamed.FragmentComposeContent
import unnamed.SharedViewModel

class FiltersFragment : BaseFragment() {
    val viewModel: FiltersViewModel2 by viewModels()

    val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = ComposableContent(-242255894, FragmentComposeContent(12, this), true)
        val view = ComposeView(context)
        ComposeViewSetup.applyContent(
            -1927036967,
            true,
            ComposeViewSetup.wrapContent(view, ComposeDefaults.standard, content),
            view
        )
        return view
    }

    override fun onViewCreated(view: View) {
        // Only on the first view creation
        val firstCreation = isFirstCreation
        isFirstCreation = false
        // The flag is read and cleared before the check, so later onViewCreated calls on this
        // instance, such as after the view is rebuilt, skip the controller launch.
        if (firstCreation) {
            val controller: FiltersController = viewModel.controller
            FiltersController.launch(controller, FiltersControllerAction(controller, null, 1))
        }
    }
}
