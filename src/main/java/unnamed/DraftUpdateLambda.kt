/*
 * Bundles several suspend bodies behind one function type and picks one by kind when invoke runs.
 * Kinds 0 and 4 upload a draft photo, kind 1 reacts to a screen result, and kinds 2 and 3 hand off
 * to a dismiss object. Any other kind applies a search filter. What value and target hold changes
 * with kind, so each branch casts them, and a mismatched pairing throws ClassCastException.
 */
package unnamed

import android.net.Uri
import com.ralletix.spareroomuk.R

/**
 * Several suspend actions in one class; [kind] picks the action, [target] and [value] are its inputs.
 */
class DraftUpdateLambda(val value: Any?,
                        val target: Any,
                        val flag: Boolean,
                        val kind: Int) : suspend () -> Any? {

    /**
     * Leaves value null, so kinds 2, 3 and the default branch would throw on their non-null casts
     * of value.
     */
    constructor(kind: Int, target: DraftViewModel, flag: Boolean) : this(null, target, flag, kind)

    /** The coroutine form: the continuation slot is unused. */
    constructor(value: Any?, target: Any, flag: Boolean, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(value, target, flag, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as ProfilePhotoViewModel
                // A false flag makes this branch return Unit at once, without uploading.
                if (!flag) return Unit
                viewModel.sendEvent(UploadStarted)
                viewModel.draft.isUploading = true
                viewModel.updateState()
                viewModel.emitState()
                val photoDraft = viewModel.draft
                val photoUri = photoDraft.photoUri
                // Without a photo URI nothing is uploaded and photoId becomes null.
                photoDraft.photoId = if (photoUri != null) {
                    viewModel.uploader.upload(Uri.parse(photoUri))
                } else {
                    null
                }
                viewModel.draft.isUploading = false
                viewModel.onPhotoUploaded()
                Unit
            }
            1 -> {
                // Only a ConfirmResult changes the draft, and a null result is ignored. The input
                // gets a new key, and flag picks 3 max lines over 1.
                val result = value as ScreenResult?
                if (result?.result is ConfirmResult) {
                    val viewModel = target as MessageViewModel
                    val draft = viewModel.draft
                    draft.messageInput = draft.messageInput.copy(
                        key = IdGenerator.newId(),
                        maxLines = if (flag) 3 else 1
                    )
                    viewModel.updateDraft()
                }
                Unit
            }
            2 -> {
                (value as UcasDismissSub).dismiss(target as DismissTarget, flag)
            }
            3 -> {
                (value as FMDismissSub).dismiss(target as DismissTarget, flag)
            }
            4 -> {
                val viewModel = target as AdvertPhotosViewModel
                if (!flag) return Unit
                val upload = viewModel.draft.upload
                upload.status = Uploading
                viewModel.publishState()
                // The !! needs an upload URI to be set beforehand; otherwise this throws after
                // Uploading was already published.
                val uri = Uri.parse(upload.uri!!)
                val photoId = viewModel.photoUploader.upload(uri)
                upload.uploadedId = photoId
                viewModel.publishState()
                // A null id is treated as failure: the URI is cleared, the status is set to
                // UploadFailed and an error message is shown.
                if (photoId != null) {
                    viewModel.addPhoto(photoId)
                    viewModel.savePhotos()
                } else {
                    upload.uri = null
                    upload.status = UploadFailed
                    viewModel.publishState()
                    viewModel.showError(viewModel.resources.formatString(R.string.incorrect_photo_type))
                }
                Unit
            }
            else -> {
                // Here value is the view model and target is the filter.
                val viewModel = value as SearchResultsViewModel
                viewModel.draft.filter = target as SearchFilter

                if (flag) {
                    val draft = viewModel.draft
                    // With flag set, only a drawn area is cleared; other area kinds stay.
                    if (draft.area is DrawnArea) {
                        draft.area = null
                    }
                }

                viewModel.fetchResults(true)
                viewModel.publishState(0)
                SearchRefreshed
            }
        }
    }

}
