/*
 * Result case carrying a new title, where matches stays at zero.
 */
package com.ralletix.model.business

data class SearchResultTitleChange(val title: String) : SearchResultsResponse()
