/*
 * Models the outcomes of the pending-photos flow: items loaded, success or discard with advert
 * info, not logged in, failure, or no-op.
 */
package com.ralletix.model.business

import unnamed.FilterItem as PendingPhotoItem

sealed class PendingPhotosResponse {
    /**
     * The items are FilterItem values, imported under the alias PendingPhotoItem.
     */
    data class Loaded(val items: List<PendingPhotoItem>) : PendingPhotosResponse()
    data class Success(val info: AdvertPostedInfo) : PendingPhotosResponse()
    object NotLoggedIn : PendingPhotosResponse()
    object Failure : PendingPhotosResponse()
    data class Discard(val info: AdvertPostedInfo) : PendingPhotosResponse()
    object NoOp : PendingPhotosResponse(), com.ralletix.model.business.NoOp
}
