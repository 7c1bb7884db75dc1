/*
 * Stateless sealed base shared by SearchAdded and SearchLoadingProgress.
 */
package com.ralletix.model.business

sealed class SearchResponse
