package com.ralletix.model.business

import unnamed.qt8

/**
 * Outcomes of loading or saving search status; NoOp also implements the shared NoOp marker.
 */
sealed class SearchStatusResponse {

    data class Loaded(val items: List<qt8>): SearchStatusResponse()

    object NothingSelected: SearchStatusResponse()

    object Saved: SearchStatusResponse()

    object NotLoggedIn: SearchStatusResponse()

    class Failure(val throwable: Throwable): SearchStatusResponse()

    object NoOp: SearchStatusResponse(), com.ralletix.model.business.NoOp
}
