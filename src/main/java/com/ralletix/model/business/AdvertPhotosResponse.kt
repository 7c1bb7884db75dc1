/*
 * Sealed set of outcomes for the advert photos flow, so a when over them can cover every case.
 * Cases that carry data hold loaded list state, a created camera file Uri, an updated draft, or
 * the arguments for a tips, caption or reorder sheet or the full-screen gallery to open. The
 * remaining cases are singleton objects used as plain signals with no payload.
 */
package com.ralletix.model.business

import android.net.Uri

sealed class AdvertPhotosResponse {

    data class Loaded(
        val items: List<PhotoListItem>,
        val remainingSlots: Int?,
        val scrollPosition: Int?
    ) : AdvertPhotosResponse()

    data class CameraFileCreated(val uri: Uri) : AdvertPhotosResponse()

    data class DraftUpdated(val draft: DraftAd) : AdvertPhotosResponse()

    object PhotoDeleted : AdvertPhotosResponse()

    object InvalidPhotoFormat : AdvertPhotosResponse()
    object PhotoLimitReached : AdvertPhotosResponse()

    object OpenAddPhotosBottomSheet : AdvertPhotosResponse()

    data class OpenTipsBottomSheet(val offered: Boolean) : AdvertPhotosResponse()

    data class OpenCaptionBottomSheet(
        val filePath: String,
        val caption: String?
    ) : AdvertPhotosResponse()

    data class OpenFullScreenGallery(
        val position: Int,
        val photos: List<Picture>,
        val offered: Boolean
    ) : AdvertPhotosResponse()

    data class OpenReorderBottomSheet(
        val filePath: String,
        val photos: List<PendingPhoto>
    ) : AdvertPhotosResponse()

    object CaptionAdded : AdvertPhotosResponse()

    object CaptionDeleted : AdvertPhotosResponse()

    object CaptionUpdated : AdvertPhotosResponse()

    object PhotosReordered : AdvertPhotosResponse()

    /**
     * Also implements the shared NoOp marker interface, so code can match it through that common
     * no-op type as well.
     */
    object NoOp : AdvertPhotosResponse(), com.ralletix.model.business.NoOp
}
