/*
 * Carries the Throwable from a failed unhide as an AdvertDetailsResponse data class.
 */
package com.ralletix.model.business

data class FailureUnHidingAdvert(val throwable: Throwable) : AdvertDetailsResponse()
