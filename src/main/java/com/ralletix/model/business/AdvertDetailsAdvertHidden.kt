/*
 * Singleton advert-details result for hiding, also marked with the NoOp interface.
 */
package com.ralletix.model.business

object AdvertDetailsAdvertHidden : AdvertDetailsResponse(), NoOp
