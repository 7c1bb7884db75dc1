/*
 * SearchResponse case reporting whether loading is running. As a plain class, it compares by
 * identity.
 */
package com.ralletix.model.business

class SearchLoadingProgress(val isLoading: Boolean) : SearchResponse()
