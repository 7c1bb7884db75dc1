/*
 * Hosts the manage advert screen as Compose content and keeps at most one pending request tied to
 * the fragment's view, dismissing it when the view is destroyed.
 */
package com.ralletix.ui.manageAd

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
import unnamed.FragmentComposeContent
import com.ralletix.ui.manageAdvert.ManageAdvertViewModel
import unnamed.PendingRequest2
import unnamed.SharedViewModel

class ManageAdvertFragment : BaseFragment() {
    var pendingRequest: PendingRequest2? = null

    val viewModel: ManageAdvertViewModel by viewModels()

    val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = ComposableContent(1082338731, FragmentComposeContent(25, this), true)
        val view = ComposeView(context)
        ComposeViewSetup.applyContent(
            -1927036967,
            true,
            ComposeViewSetup.wrapContent(view, ComposeDefaults.standard, content),
            view
        )
        return view
    }

    override fun onDestroyView() {
        // Dismissing the request before super.onDestroyView and then clearing the field stop the
        // request from outliving the view. When the field is null, the ?. call does nothing, so
        // destroying the view again has no effect.
        pendingRequest?.dismiss()
        pendingRequest = null
        super.onDestroyView()
    }
}
