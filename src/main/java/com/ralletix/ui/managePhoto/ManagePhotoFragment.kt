/*
 * Hosts the photo management screen as Compose content. Its view model, imported from
 * com.ralletix.viewmodel under the ManagePhotoViewModel alias, is scoped to this fragment, and the
 * shared view model is scoped to the host activity.
 */
package com.ralletix.ui.managePhoto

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
import com.ralletix.viewmodel.AdvertPhotosViewModel as ManagePhotoViewModel
import unnamed.SharedViewModel

class ManagePhotoFragment : BaseFragment() {
    val viewModel: ManagePhotoViewModel by viewModels()

    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Builds a ComposeView in code rather than inflating a layout, and returns it once the wrapped
     * content has been applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = ComposableContent(-604222918, FragmentComposeContent(27, this), true)
        val view = ComposeView(context)
        ComposeViewSetup.applyContent(
            -1927036967,
            true,
            ComposeViewSetup.wrapContent(view, ComposeDefaults.standard, content),
            view
        )
        return view
    }
}
