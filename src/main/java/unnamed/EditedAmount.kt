package unnamed

import com.ralletix.model.business.fads.Campaign

/**
 * Event for an edited campaign amount.
 * @param newCampaign The campaign with the new amount.
 */
internal data class EditedAmount(val newCampaign: Campaign) : AmountChange()
