/*
 * Turns photo-draft and permission events into actions on ManagePhotoViewModel: saving and
 * uploading photos, posting navigation directions, deleting photos and emitting messages.
 * handleDraftEvent covers the draft itself, and handlePermissionEvent covers camera permissions,
 * camera and gallery results and listing counts. Both change draft and stateHolder on the view
 * model, and any event type they do not list is ignored.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.Picture

suspend fun ManagePhotoViewModel.handleDraftEvent(event: Any) {
    when (event) {
        is SavePhotosEvent -> savePhotos()

        is AddPhotoEvent -> onAddPhotoClicked()

        is UploadPhotosEvent -> uploadDraftPhotos()

        is OpenListingEvent -> {
            val isActive = draft.advert.isActive()
            // isNew is true only when the draft's advert is a NewAdvert.
            val isNew = draft.advert is NewAdvert
            val args =
                ListingRoute(ListingArgs(isActive, isNew))
            post(OpenListing(args))
        }

        is OpenGalleryEvent -> {
            val initialItem = event.photoId
            val pictures = draft.photos
                .map { photo ->
                    Picture(56, photo.url, photo.filePath, photo.uuid, null, false)
                }
            // The start index is -1 when no picture's id matches the tapped photo.
            val initialIndex = pictures.indexOfFirst { it.pictureId() == initialItem }
            val args = PictureGalleryArgs(
                pictures,
                initialIndex,
                draft.advert.isActive(),
                4
            )
            val direction = OpenGallery(args)
            post(direction)
        }

        is OpenPhotoEvent -> {
            val uuid = event.photoId
            // An unknown id posts nothing.
            val photo = draft.photos.firstOrNull { it.uuid == uuid } ?: return
            val direction = OpenPhoto(uuid, photo.url)
            post(direction)
        }

        is DeletePhotoEvent -> {
            val uuid = event.photoId
            // The delete is tracked before the lookup, so it is recorded even when the id matches
            // no photo.
            trackAction(PhotoAction.DELETE_PHOTO)
            val photo = draft.photos.firstOrNull { it.uuid == uuid } ?: return
            draft.photos.removeAll { it.uuid == photo.uuid }
            // A remote photo is kept in deletedPhotos; a local photo's file is deleted now, and a
            // failure is recorded as non-fatal without stopping the removal.
            if (!photo.isLocal) {
                draft.deletedPhotos.add(photo)
            } else {
                val path = photo.filePath
                try {
                    java.io.File(path).delete()
                } catch (e: Throwable) {
                    AnalyticsEventBus.recordNonFatal("Delete file", e)
                }
            }
            saveDraftToRepository()
            // The message shows only when photos remain and the draft is not new; deleting the
            // last photo shows nothing.
            val shouldShowError = draft.photos.isNotEmpty() && !isDraftNew()
            if (shouldShowError) {
                emitError(resources.getString(R.string.photo_deleted, *emptyArray<Any>()))
            }
            // Marking the draft changed and re-rendering run on every successful delete, whether
            // or not the message shows.
            draft.markChanged()
            renderPhotosScreen()
        }

        is PhotoOptionsEvent -> {
            val uuid = event.photoId
            val photos = draft.photos
            val args = OpenPhotoOptions(uuid, photos)
            val direction = args
            post(direction)
        }

        is RetryAddPhotoEvent -> onAddPhotoClicked()
    }
}

suspend fun ManagePhotoViewModel.handlePermissionEvent(event: Any) {
    when (event) {
        is PermissionResultEvent -> {
            val results = event.results
            val request = stateHolder as PermissionRequest
            val permissions = request.getPermissions()
            // Results are used only if they cover every requested permission; a partial result
            // does nothing.
            val allPermissions = results.keys.containsAll(permissions.toList())
            if (allPermissions) {
                val isEmpty = results.isEmpty()
                // Empty results count as denied; they only get here when the request lists no
                // permissions, since containsAll of an empty list is true.
                val hasDenied = isEmpty || results.entries.any { !it.value }
                if (hasDenied) {
                    val direction = OpenPermissionDenied(PermissionDeniedInfo(PermissionKind.CAMERA))
                    post(direction)
                } else {
                    onCameraPhoto()
                }
            }
        }

        is CameraResultEvent -> uploadPhoto(event.success)
        is GalleryResultEvent -> uploadPhotos(event.uris)
        is TakePhotoEvent -> {
            val request = stateHolder as PermissionRequest
            // With every permission held the camera opens at once; otherwise only the missing
            // permissions are requested.
            val hasAllRequiredPermissions = request.hasAllRequiredPermissions()
            if (hasAllRequiredPermissions) {
                onCameraPhoto()
            } else {
                val direction = RequestPermissions(request.permissionsToRequest)
                post(direction)
            }
        }

        is ChooseFromGalleryEvent -> post(OpenPhotoPicker)
        is ExtraListingsAddedEvent -> {
            val count = event.count
            // A count of exactly 1 uses the singular string; any other count, including 0, uses
            // the plural.
            val text = if (count == 1) resources.getString(R.string.extra_listing_added) else resources.getString(R.string.extra_listings_added)
            emitError(text)
        }
    }
}
