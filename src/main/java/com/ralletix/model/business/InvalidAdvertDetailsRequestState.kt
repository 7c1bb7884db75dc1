/*
 * Advert details response wrapping the Throwable behind an invalid request.
 */
package com.ralletix.model.business

class InvalidAdvertDetailsRequestState(val throwable: Throwable) : AdvertDetailsResponse()
