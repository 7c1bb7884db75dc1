/*
 * Reports a failed message to the advertiser, keeping its Throwable, as an AdvertDetailsResponse.
 */
package com.ralletix.model.business

class FailureMessagingAdvertiser(val throwable: Throwable) : AdvertDetailsResponse()
