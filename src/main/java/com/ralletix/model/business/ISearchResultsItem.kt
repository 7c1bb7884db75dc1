/*
 * Contract for search result rows: each row supplies a string id.
 */
package com.ralletix.model.business

interface ISearchResultsItem {
    val uniqueId: String
}
