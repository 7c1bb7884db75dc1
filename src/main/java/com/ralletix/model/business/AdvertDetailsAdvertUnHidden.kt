/*
 * Singleton advert-details result for unhiding, also marked with the NoOp interface.
 */
package com.ralletix.model.business

object AdvertDetailsAdvertUnHidden : AdvertDetailsResponse(), NoOp
