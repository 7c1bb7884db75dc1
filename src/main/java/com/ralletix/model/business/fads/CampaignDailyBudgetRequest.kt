/*
 * Carries a campaign daily budget amount and a title for an amount input dialog.
 */
package com.ralletix.model.business.fads

data class CampaignDailyBudgetRequest(
    override val amount: Amount,
    override val title: String,
) : AmountInputDialogRequest()
