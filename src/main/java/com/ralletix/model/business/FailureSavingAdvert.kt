/*
 * Reports a failed advert save; the throwable defaults to null, so the cause may be absent.
 */
package com.ralletix.model.business

data class FailureSavingAdvert(val throwable: Throwable? = null) :
    AdvertDetailsResponse()
