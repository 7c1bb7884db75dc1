package com.ralletix.model.business

/**
 * Represents the model state when the Advert Details is waiting for the unsave advert service.
 */
object ShowUnSavingAdvertProgress : AdvertDetailsResponse()
