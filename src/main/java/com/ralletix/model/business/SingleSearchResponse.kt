/*
 * Sealed base for saved-search results, extended by SingleSearchDeleted and SingleSearchUpdated.
 */
package com.ralletix.model.business

sealed class SingleSearchResponse
