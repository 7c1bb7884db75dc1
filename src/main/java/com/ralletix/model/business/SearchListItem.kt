/*
 * Sealed base for search list entries, each with an itemId fixed at construction.
 */
package com.ralletix.model.business

sealed class SearchListItem(val itemId: String)
