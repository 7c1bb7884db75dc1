/*
 * Reacts to photo states on the profile photo screen. Event type 0 handles the current picture: it
 * shows a placeholder or loads the image and wires click handling. Any other type handles upload,
 * camera and delete results. These states update the fragment's UI flags, show snackbars with
 * optional retry actions, launch the camera, or leave the screen when there is no session.
 */
package unnamed

import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.MaterialButton

internal class PhotoUploadListener(val fragment: ProfilePhotoFragment, val eventType: Int) :
    StateObserver2 {

    override fun onEvent(value: Any) {
        val state = value as PictureUrlResult
        val fragment = this.fragment

        // eventType is fixed at construction, so one listener instance always takes the same
        // branch.
        when (eventType) {
            0 -> {
                // With no picture, the UI is switched to its no-photo state and nothing is loaded.
                if (state is NoPicture) {
                    fragment.setUiState(false)
                } else if (state is PhotoLoaded) {
                    val imageUrl = state.imageUrl
                    fragment.setUiState(true)
                    val binding = fragment.binding!! as ProfilePhotoBinding
                    val clickListener = ActionClickListener(fragment, 11, imageUrl)
                    val imageLoader = fragment.imageLoader
                    val animation = fragment.animation
                    val view = binding.profilePhoto
                    val viewBinding = view.binding
                    (viewBinding.imgPhoto as ShapeableImageView).setBackgroundResource(R.color.gallery_to_transparent)
                    val imgLoadingPhoto = viewBinding.imgLoadingPhoto as ImageView
                    imgLoadingPhoto.setImageResource(R.drawable.ic_account_male_filled)
                    ViewUtils.show(imgLoadingPhoto)
                    imgLoadingPhoto.setAnimation(animation)
                    animation.start()
                    val imgPhoto = viewBinding.imgPhoto as ShapeableImageView
                    // The two indexed helpers get the profile photo view so the load outcome can
                    // update it. The final argument is 300.
                    imageLoader.load(
                        imageUrl,
                        imgPhoto,
                        IndexedCallback(14, view),
                        IndexedAction(28, view),
                        300
                    )
                    (viewBinding.imgPhotoFrame as ShapeableImageView).setOnClickListener(clickListener)
                    (viewBinding.btnEditPhoto as MaterialButton).setOnClickListener(clickListener)
                    // The frame, the edit button and the placeholder all share one listener, which
                    // carries the image URL.
                    imgLoadingPhoto.setOnClickListener(clickListener)
                }
                return
            }
            else -> {
                (fragment.binding!! as ProfilePhotoBinding).profilePhoto.setUploadInProgress(false)
                // The upload-in-progress indicator is cleared first, whatever state arrived.
                if (state is CameraFileCreated) {
                    val uri = state.uri
                    // The URI is stored on the fragment before the camera is launched.
                    fragment.cameraPhotoUri = uri
                    val launcher = fragment.takePhotoLauncher

                    try {
                        launcher.launch(uri)
                    } catch (e: Exception) {
                        AnalyticsEventBus.recordNonFatal("takePhoto", e)
                        fragment.showSnackbar(fragment.getString(R.string.no_camera_apps), false, null, null)
                    }
                } else if (state is PendingPhotosAction) {
                    fragment.setUiState(false, true)
                } else if (state is EmptyMarker3) {
                    // The deleting flag is set here only. The pending-photos case passes true as
                    // the second argument by position.
                    fragment.setUiState(false, isDeleting = true)
                } else if (state is Success) {
                    fragment.setUiState(false)
                    fragment.showSnackbar(fragment.getString(R.string.incorrect_photo_type), false, null, null)
                } else if (state is FailureUploadingNewPhoto) {
                    fragment.setUiState(false)
                    val errorTranslator: AuthErrorMapper = fragment.errorTranslator
                    val translated = errorTranslator.toErrorState(
                        state.throwable,
                        message = fragment.getString(R.string.failed_to_upload_photo)
                    )
                    val retryText = fragment.getString(R.string.retry)
                    // The retry listener carries the failed state, and this failure uses a
                    // different listener code from Failure2 below.
                    val retryListener = ActionClickListener(fragment, 10, state)
                    fragment.showSnackbar(translated.message, true, retryText, retryListener)
                } else if (state is Failure2) {
                    fragment.setUiState(false)
                    val errorTranslator: AuthErrorMapper = fragment.errorTranslator
                    val translated = errorTranslator.toErrorState(
                        state.throwable,
                        message = fragment.getString(R.string.failed_to_upload_photo)
                    )
                    val retryText = fragment.getString(R.string.retry)
                    val retryListener = ActionClickListener(fragment, 9, state)
                    fragment.showSnackbar(translated.message, true, retryText, retryListener)
                } else if (state is ErrorResult) {
                    // Delete failures leave the UI flags unchanged and show a snackbar with no
                    // retry action.
                    val errorTranslator: AuthErrorMapper = fragment.errorTranslator
                    val message = errorTranslator.toErrorState(
                        state.throwable,
                        message = fragment.getString(R.string.failed_to_delete_photo)
                    ).message
                    fragment.showSnackbar(message, false, null, null)
                } else if (state is NoSession) {
                    // The navigate-up event is sent before the fragment closes.
                    fragment.eventChannel.send(NavigateUpEvent)
                    fragment.close()
                }
                return
            }
        }
    }
}
