/*
 * Sealed set of outcomes for profile photo actions, covering login, camera file creation, camera
 * and gallery uploads, format checks, loading and deletion, so a when over it must handle each
 * case.
 */
package com.ralletix.model.business

import android.net.Uri

sealed class ProfilePhotoResponse {
    object NotLoggedIn : ProfilePhotoResponse()
    data class CameraFileCreated(val uri: Uri) : ProfilePhotoResponse()
    object UploadingNewPhoto : ProfilePhotoResponse()
    object UploadingGalleryPhoto : ProfilePhotoResponse()
    object InvalidPhotoFormat : ProfilePhotoResponse()
    /**
     * Upload failures keep the file URI as a string beside the error.
     */
    data class FailureUploadingNewPhoto(val throwable: Throwable, val fileUri: String) : ProfilePhotoResponse()
    data class FailureUploadingGalleryPhoto(val throwable: Throwable, val fileUri: String) : ProfilePhotoResponse()
    object NoPhoto : ProfilePhotoResponse()
    data class PhotoLoaded(val imageUrl: String) : ProfilePhotoResponse()
    data class FailureDeletingPhoto(val throwable: Throwable) : ProfilePhotoResponse()
    object NoOp : ProfilePhotoResponse(), com.ralletix.model.business.NoOp
}
