/*
 * Outcome states of posting an advert: nothing done, in progress, success with posted info, or one
 * of three failure kinds.
 */
package com.ralletix.model.business

sealed class PostAdvertResponse {
    /**
     * Qualified name is needed because the bare NoOp here would resolve to this nested object
     * itself.
     */
    object NoOp : PostAdvertResponse(), com.ralletix.model.business.NoOp
    object InProgress : PostAdvertResponse()
    data class Success(val advertInfo: AdvertPostedInfo) : PostAdvertResponse()
    sealed class Failure : PostAdvertResponse() {
        data class Api(val code: String?, val message: String?, val newAdvert: Boolean) :
            Failure()

        data class Other(val exception: Exception, val newAdvert: Boolean) : Failure()
        object NotLoggedIn : Failure()
    }
}
