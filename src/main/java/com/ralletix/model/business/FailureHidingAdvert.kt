/*
 * Carries the Throwable from a failed hide; as a data class it compares by throwable.
 */
package com.ralletix.model.business

data class FailureHidingAdvert(val throwable: Throwable) : AdvertDetailsResponse()
