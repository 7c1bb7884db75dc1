package com.ralletix.model.business

/**
 * Event that is returned when updating the single search fails
 */
data class FailedToUpdateSingleSearch(val throwable: Throwable) : SingleSearchResponse()
