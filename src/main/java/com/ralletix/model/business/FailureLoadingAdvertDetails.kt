/*
 * Reports advert details failing to load, keeping the Throwable; equality is by identity.
 */
package com.ralletix.model.business

class FailureLoadingAdvertDetails(val throwable: Throwable) :
    AdvertDetailsResponse()
