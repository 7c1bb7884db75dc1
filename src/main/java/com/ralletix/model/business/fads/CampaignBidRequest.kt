/*
 * Carries a campaign bid amount and a title for an amount input dialog.
 */
package com.ralletix.model.business.fads

data class CampaignBidRequest(
    override val amount: Amount,
    override val title: String,
) : AmountInputDialogRequest()
