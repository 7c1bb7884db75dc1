package unnamed

/**
 * Event for an edited campaign amount.
 * @param newCampaign The campaign with the new amount.
 */
internal data class EditedAmount(val newCampaign: Campaign) : AmountChange()
