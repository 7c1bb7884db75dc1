package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The home screen's sheet: a chosen action, a taken or picked photo go to the screen that opened it. */
class HomeBottomSheet : BaseBottomSheetFragment() {
    val homeSheetViewModel: SheetActionsViewModel by activityViewModels()

    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        homeSheetViewModel.actions.post(taken)
    }

    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) homeSheetViewModel.actions.post(uri)
    }

    /** The sheet's messages, as the screen that opened it reads them. */
    class Model(val messages: SheetMessages)

    fun viewModel() = Model(SheetMessages(requireContext(), homeSheetViewModel.actions) { HomeSheetShowMessage(it) })

    /** Tells the screen that opened the sheet whether the camera permission a photo needs is held. */
    fun checkPermissions() = homeSheetViewModel.actions.post(
        if (TakePhotoPermissions(requireActivity().application, 3).isGranted()) PermissionGranted else PermissionDenied,
    )

    /** Runs [block] while the sheet is alive. */
    fun launchOnLifecycle(block: suspend () -> Unit): Job = lifecycleScope.launch { block() }
}
