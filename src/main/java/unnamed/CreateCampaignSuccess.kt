/*
 * Successful campaign creation, holding the new campaign and its transaction.
 */
package unnamed

import com.ralletix.model.business.fads.Campaign

data class CreateCampaignSuccess(
    val newCampaign: Campaign,
    val transaction: Transaction
): CreateCampaignResult() {
    /**
     * The text reads "Success(...)" rather than the class name.
     */
    override fun toString(): String = "Success(newCampaign=$newCampaign, transaction=$transaction)"
}
