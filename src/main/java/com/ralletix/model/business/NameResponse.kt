/*
 * Sealed result type: loaded items, not logged in, saved, failure, or no-op.
 */
package com.ralletix.model.business

sealed class NameResponse {

    data class Loaded(val items: List<NameListItem>) : NameResponse()

    object NotLoggedIn : NameResponse()

    object Saved : NameResponse()

    /**
     * This is a plain class, not a data class, so two Failure instances are equal only if they are
     * the same object.
     */
    class Failure(val throwable: Throwable) : NameResponse()

    object NoOp : NameResponse(), com.ralletix.model.business.NoOp
}
