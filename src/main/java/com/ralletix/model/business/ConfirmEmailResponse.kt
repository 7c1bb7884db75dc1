/*
 * Closed set of confirm-email outcomes, so a when over it can be exhaustive; only Failure carries
 * a cause and only Loaded carries data.
 */
package com.ralletix.model.business

import unnamed.ConfirmEmailItem

sealed class ConfirmEmailResponse {

    data class Loaded(val items: List<ConfirmEmailItem>) : ConfirmEmailResponse()

    object NotLoggedIn : ConfirmEmailResponse()

    object ConfirmationEmailSent : ConfirmEmailResponse()

    class Failure(val throwable: Throwable) : ConfirmEmailResponse()

    object NoOp : ConfirmEmailResponse(), com.ralletix.model.business.NoOp
}
