/*
 * A SavedAdvertsListResponse variant that keeps the Throwable from a failed list load.
 */
package com.ralletix.model.business

class FailedToLoadSavedAdvertsList(val throwable: Throwable) : SavedAdvertsListResponse()
