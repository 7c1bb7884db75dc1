/*
 * Shows its UI through a ComposeView and drives a controller held by a fragment-scoped view model.
 * It launches a ControllerTask when the view is created and on every resume. handleAction either
 * resets the controller and relaunches it, or launches a SelectTask for the current TargetId.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.viewmodel.HomeViewModel

class ComposeHostFragment2 : BaseFragment(), StyleProvider {

    val viewModel: EventViewModel by viewModels()

    /**
     * Scoped to the host activity, unlike viewModel, so this instance outlives the fragment.
     */
    private val settingsViewModel: SettingsViewModel2 by activityViewModels()

    private val profileViewModel: HomeViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()

        val controller = viewModel.controller
        controller.launchTask(ControllerTask(controller, null, 1))
    }

    /**
     * Returns 3 whatever the value of paint.
     */
    override fun getStyle(paint: Boolean) = 3

    override fun handleAction() {
        val model = viewModel
        val id = TargetId.instance
        val controller = model.controller
        // Without a session the action does nothing.
        if (controller.session != null) {
            if ((id as Any) is ResetId) {
                // reset is called before the new task is launched.
                controller.reset()
                controller.launchTask(ControllerTask(controller, null, 0))
            } else {
                controller.launchTask(SelectTask(id, controller, null, 0))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // HostContent receives this fragment, which gives the composed UI access to its view
        // models and callbacks.
        val content = ComposableLambdaImpl(-1526547587, true, HostContent(1, this))
        val view = ComposeView(context)
        ComposeSupport.setContent(
            -1927036967,
            true,
            ComposeSupport.wrapContent(view, ComposeDefaults.contentWrapper, content),
            view
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val controller = viewModel.controller
        controller.launchTask(ControllerTask(controller, null, 2))
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

    }

}
