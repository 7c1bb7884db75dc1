package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ProfilePhotoBottomSheet

/** What the profile photo sheet still has to do once a permission request is answered. */
class PendingEvents {
    private val events = ArrayDeque<Any>()

    fun add(event: Any) = events.addLast(event)

    /** Removes and gives every pending event, oldest first. */
    fun takeAll(): List<Any> = events.toList().also { events.clear() }
}

/** The sheet is waiting for the camera permission to take a photo. */
object OpenCameraPending

/** Makes the file a photo taken with the camera is written to. */
class ProfilePhotoController(private val context: Context) {
    fun createCameraUri(): Uri? = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") },
    )
}

private fun ProfilePhotoBottomSheet.openCamera() {
    val controller = profilePhotoController ?: ProfilePhotoController(requireContext()).also { profilePhotoController = it }
    val uri = controller.createCameraUri()
    if (uri == null) {
        showSnackbar(getString(R.string.failed_to_upload_photo), showAsError = true)
        return
    }
    cameraPhotoUri = uri.toString()
    cameraPhotoLauncher.launch(uri)
}

class ProfilePhotoCloseListener(private val sheet: ProfilePhotoBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) = sheet.dismiss()
}

/** Asks for the camera permission; the photo is taken once it is granted. */
class TakeNewPhotoClickListener(private val sheet: ProfilePhotoBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.pendingEvents.add(OpenCameraPending)
        sheet.permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }
}

class OpenGalleryClickListener(private val sheet: ProfilePhotoBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            sheet.galleryPhotoLauncher.launch("image/*")
        } catch (e: ActivityNotFoundException) {
            sheet.showSnackbar(sheet.getString(R.string.no_gallery_apps), showAsError = true)
        }
    }
}

class CameraPermissionsCallback(private val sheet: ProfilePhotoBottomSheet) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val pending = sheet.pendingEvents.takeAll()
        if (OpenCameraPending in pending && result.values.all { it }) sheet.openCamera()
    }
}

/** A photo was taken: it is uploaded. */
class CameraPhotoTakenCallback(private val sheet: ProfilePhotoBottomSheet) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val uri = sheet.cameraPhotoUri
        if (result && uri != null) {
            sheet.setPhotoVisible(false, cameraLoading = true)
            sheet.profilePhotoViewModel.uploadPhoto(uri)
        }
    }
}

/** A photo was picked from the gallery: it is uploaded. */
class GalleryPhotoSelectedCallback(private val sheet: ProfilePhotoBottomSheet) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            sheet.setPhotoVisible(false, galleryLoading = true)
            sheet.profilePhotoViewModel.uploadPhoto(result.toString())
        }
    }
}

/** Shows the user's photo, or the choice of a new one when there is none. */
class ProfilePhotoStateObserver(private val sheet: ProfilePhotoBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (value) {
            is PhotoLoaded -> {
                sheet.setPhotoVisible(true)
                val photoView = sheet.binding.photoView
                photoView.setPlaceholderVisible(true)
                Glide.with(sheet).load(value.imageUrl).into(photoView.binding.imgPhoto)
            }
            is NoPicture -> sheet.setPhotoVisible(false)
            is CameraFileCreated -> {
                sheet.cameraPhotoUri = value.uri.toString()
                sheet.cameraPhotoLauncher.launch(value.uri)
            }
        }
    }
}

/** Upload progress and failures of the profile photo. */
class ProfilePhotoEventObserver(private val sheet: ProfilePhotoBottomSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (value) {
            is NoSession -> sheet.dismiss()
            is TakenPhotoUploading -> sheet.setPhotoVisible(false, cameraLoading = true)
            is PickedPhotoUploading -> sheet.setPhotoVisible(false, galleryLoading = true)
            is PhotoUploadDeclined -> {
                sheet.setPhotoVisible(false)
                sheet.showSnackbar(sheet.getString(R.string.incorrect_photo_type), showAsError = true)
            }
            is TakenPhotoUploadFailed -> failed(value.throwable)
            is PickedPhotoUploadFailed -> failed(value.throwable)
            is ProfilePhotoError -> failed(value.throwable)
        }
    }

    private fun failed(throwable: Throwable) {
        sheet.setPhotoVisible(false)
        sheet.showSnackbar(sheet.errorTranslator.translate(throwable).message, showAsError = true)
    }
}
