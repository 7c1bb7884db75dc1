/*
 * AmountInputDialogRequest subtype that adds a key to the required amount and title.
 */
package com.ralletix.model.business.fads

data class AdvertBidRequest(
    override val amount: Amount,
    override val title: String,
    val key: String,
) : AmountInputDialogRequest()
