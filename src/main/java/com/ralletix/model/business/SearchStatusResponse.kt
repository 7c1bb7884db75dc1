/*
 * Sealed set of search-status outcomes, so a when over them can be exhaustive.
 */
package com.ralletix.model.business

import unnamed.SearchStatusItem

sealed class SearchStatusResponse {

    data class Loaded(val items: List<SearchStatusItem>): SearchStatusResponse()

    object NothingSelected: SearchStatusResponse()

    object Saved: SearchStatusResponse()

    object NotLoggedIn: SearchStatusResponse()

    class Failure(val throwable: Throwable): SearchStatusResponse()

    /**
     * Besides extending this sealed class, it also implements the package's NoOp type.
     */
    object NoOp: SearchStatusResponse(), com.ralletix.model.business.NoOp
}
