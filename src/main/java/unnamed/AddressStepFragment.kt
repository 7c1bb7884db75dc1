package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** The address step of the post-advert flow; it asks for the location permission to find the address. */
class AddressStepFragment : PostAdvertStepFragment() {
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
}
