/*
 * Closed set of email load and save outcomes, shaped like ConfirmEmailResponse but with Saved in
 * place of a sent confirmation.
 */
package com.ralletix.model.business

import unnamed.EmailItem

sealed class EmailResponse {

    data class Loaded(val items: List<EmailItem>) : EmailResponse()

    object NotLoggedIn : EmailResponse()

    object Saved : EmailResponse()

    class Failure(val throwable: Throwable) : EmailResponse()

    object NoOp : EmailResponse(), com.ralletix.model.business.NoOp
}
