/*
 * Suspend extensions on FormViewModel that either end the current draft, with a status change,
 * temp-file cleanup and DismissEvent, or attach a fresh image URI to it.
 */
package unnamed

import android.net.Uri

/**
 * Dismisses the draft when it is in [NewMode]; otherwise closes it.
 */
public suspend fun FormViewModel.submitPaymentMethod() {
    val dismiss = DismissEvent
    val currentDraft = draft
    if (currentDraft.mode is NewMode) {
        setState(DraftStatus.CANCELLED)
        deleteTempFile()
        emit(dismiss)
    } else {
        closeDraft()
    }
}

public suspend fun FormViewModel.uploadImageUri() {
    val uri: Uri = ViewFinder.createImageUri()
    val currentDraft = draft
    // The URI is stored on the draft as a string in note before observers receive the event.
    currentDraft.note = uri.toString()
    emit(ImageUriEvent(uri))
}

public suspend fun FormViewModel.resetDraftState() {
    val dismiss = DismissEvent
    setState(DraftStatus.CLEARED)
    deleteTempFile()
    emit(dismiss)
}
