package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The profile edit sheet, with the launchers it takes and picks the profile photo through. */
class ProfileEditBottomSheet : BaseBottomSheetFragment() {
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { }

    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { }

    /** The camera permission a profile photo needs. */
    val takePhotoPermissions by lazy { TakePhotoPermissions(requireActivity().application, 3) }

    /** Where the sheet's events and its confirmed edit go, for the screen that opened it. */
    val sheetActionsViewModel: SheetActionsViewModel by activityViewModels()

    /** The sheet's events, as the screen that opened it reads them. */
    class Model(val events: SheetMessages)

    fun viewModel() = Model(SheetMessages(requireContext(), sheetActionsViewModel.actions) { ProfileEditShowMessage(it) })

    /** The edit's store: it runs in the sheet's scope, and confirming hands the edit to the screen that opened the sheet. */
    inner class Store : CoroutineScope by lifecycleScope {
        fun confirm() = sheetActionsViewModel.actions.post(ProfileEditConfirm)
    }

    class ProfileModel(val store: Store)

    val profileViewModel get() = ProfileModel(Store())
}
