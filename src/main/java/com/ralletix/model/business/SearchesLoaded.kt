package com.ralletix.model.business

/**
 * Represents the model state when the searches have been loaded.
 */
class SearchesLoaded(val searchItemList: List<SearchListItem>) : SearchResponse()
