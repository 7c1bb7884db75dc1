package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** The profile edit sheet, with the launchers it takes and picks the profile photo through. */
class ProfileEditBottomSheet : BaseBottomSheetFragment() {
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { }

    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { }
}
