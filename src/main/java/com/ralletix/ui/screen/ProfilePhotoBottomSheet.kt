/*
 * Runs a bottom sheet that offers to open the gallery or take a new photo, and shows the photo in
 * place of those options. Three activity-result launchers (camera capture, content picker and
 * multiple permissions) are registered at construction, and each result goes to a callback object
 * that is handed this sheet. Button and close clicks also go to listener objects that receive the
 * sheet, and screen updates arrive through observers attached to the view model's stateHolder. The
 * camera file Uri survives recreation through the saved instance state under the key
 * "cameraFileUri".
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.viewmodel.ProfilePhotoViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import unnamed.BaseBottomSheet as BaseProfilePhotoBottomSheet
import unnamed.CameraPermissionsCallback
import unnamed.CameraPhotoTakenCallback
import unnamed.GalleryPhotoSelectedCallback
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetContentContract
import unnamed.OpenGalleryClickListener
import unnamed.PendingEvents
import unnamed.ProfilePhotoBottomSheetBinding
import unnamed.ProfilePhotoCloseListener
import unnamed.ProfilePhotoController
import unnamed.ProfilePhotoEventObserver
import unnamed.ProfilePhotoStateObserver
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import unnamed.TakeNewPhotoClickListener
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as TakePictureContract
import unnamed.remove
import unnamed.setLoading
import unnamed.show
import unnamed.showSnackbarMessage
import javax.inject.Inject

class ProfilePhotoBottomSheet : BaseProfilePhotoBottomSheet<ProfilePhotoBottomSheetBinding>() {

    /**
     * Scoped to this fragment, unlike settingsSharedViewModel, which is scoped to the activity, so
     * other fragments in the same activity get that same instance.
     */
    val profilePhotoViewModel: ProfilePhotoViewModel by viewModels()
    val settingsSharedViewModel: SettingsSharedViewModel by activityViewModels()

    val pendingEvents = PendingEvents()

    /**
     * Registration happens in a field initializer because registerForActivityResult must be called
     * before the fragment is created; registering later, for example in a click handler, throws
     * IllegalStateException.
     */
    val cameraPhotoLauncher = registerForActivityResult(TakePictureContract(), CameraPhotoTakenCallback(this))

    val galleryPhotoLauncher = registerForActivityResult(GetContentContract(), GalleryPhotoSelectedCallback(this))

    val permissionsLauncher =
        registerForActivityResult(RequestMultiplePermissionsContract(), CameraPermissionsCallback(this))

    /**
     * Uri of the camera photo file, kept in the saved instance state
     */
    var cameraPhotoUri: String? = null

    var profilePhotoController: ProfilePhotoController? = null

    var sheetAnimation: Animation? = null

    /**
     * Filled by injection before use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var errorTranslator: ErrorTranslator

    /**
     * Shows a snackbar on the coordinator layout of the bottom sheet.
     *
     * @param showAsError  shows the snackbar as an error
     * @param cta          call-to-action text. Pass null if you don't want to set one
     * @param ctaClickListener listener for the [cta] button
     */
    fun showSnackbar(
        message: String,
        showAsError: Boolean = false,
        cta: CharSequence? = null,
        ctaClickListener: View.OnClickListener? = null
    ) {
        // Arguments are passed by position in the extension's own order, which differs from this
        // method's parameter order (the listener comes before showAsError), and the trailing false
        // is the same on every call.
        binding.coordinator.run {
            showSnackbarMessage(
                message,
                cta,
                ctaClickListener,
                showAsError,
                false
            )
        }
    }

    /**
     * Shows the photo and hides the photo options, or the other way round.
     */
    fun setPhotoVisible(
        photoVisible: Boolean,
        cameraLoading: Boolean = false,
        galleryLoading: Boolean = false
    ) {
        // The loading flags are applied only when the options are shown and are ignored when
        // photoVisible is true; for example setPhotoVisible(false, cameraLoading = true) shows
        // both buttons, with only the take-photo button loading.
        binding.run {
            if (photoVisible) {
                txtMessage.remove()
                btnOpenGallery.remove()
                btnTakeNewPhoto.remove()
                divider.remove()
                photoView.show()
            } else {
                txtMessage.show()
                btnOpenGallery.show()
                btnOpenGallery.setLoading(galleryLoading)
                btnTakeNewPhoto.show()
                btnTakeNewPhoto.setLoading(cameraLoading)
                divider.show()
                photoView.remove()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(ProfilePhotoBottomSheetBinding.inflate(inflater, container, false))
    }

    /**
     * Clearing the listeners drops the views' references to listener objects that hold this
     * fragment, since the fragment can outlive its view; it is done before the base teardown runs.
     */
    override fun onDestroyView() {
        binding.run {
            btnOpenGallery.setOnClickListener(null)
            btnTakeNewPhoto.setOnClickListener(null)
        }

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onViewCreated; a null Uri is stored as null.
        outState.putString("cameraFileUri", cameraPhotoUri)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On first creation savedInstanceState is null, so the Uri starts as null.
        cameraPhotoUri = savedInstanceState?.getString("cameraFileUri")

        binding.run {
            toolbar.setOnCloseClickListener(ProfilePhotoCloseListener(this@ProfilePhotoBottomSheet))
            btnOpenGallery.setOnClickListener(OpenGalleryClickListener(this@ProfilePhotoBottomSheet))
            btnTakeNewPhoto.setOnClickListener(TakeNewPhotoClickListener(this@ProfilePhotoBottomSheet))
        }

        // Observers are tied to viewLifecycleOwner, so updates stop once the view and its binding
        // are destroyed.
        profilePhotoViewModel.stateHolder.observeStates(viewLifecycleOwner, ProfilePhotoStateObserver(this))
        profilePhotoViewModel.stateHolder.observeEvents(viewLifecycleOwner, ProfilePhotoEventObserver(this))
    }
}
