/*
 * Pairs the form draft with an optional campaign and validated payment info.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

data class TopUpState(
    val draft: TopUpDraft,
    var campaign: Campaign?,
    var paymentInfo: ValidatedInput.PaymentInfo?,
) : Serializable
