package unnamed

import com.ralletix.ui.screen.ManageVideoFragment

/** Opens the camera once the video recording permissions are granted; both kinds do the same. */
class PermissionGrantedCallback(val fragment: ManageVideoFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.openCamera()
    }
}
