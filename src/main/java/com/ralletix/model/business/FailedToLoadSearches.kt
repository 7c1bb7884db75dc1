/*
 * A SearchResponse variant that keeps the Throwable from failing to load searches.
 */
package com.ralletix.model.business

class FailedToLoadSearches(val throwable: Throwable) : SearchResponse()
