/*
 * Carries the Throwable from a failed unsave as an AdvertDetailsResponse data class.
 */
package com.ralletix.model.business

data class FailureUnSavingAdvert(val throwable: Throwable) : AdvertDetailsResponse()
