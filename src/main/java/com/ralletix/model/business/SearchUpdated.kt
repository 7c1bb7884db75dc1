package com.ralletix.model.business

/**
 * Represents the model state when a search has been updated.
 */
object SearchUpdated : SearchResponse()
