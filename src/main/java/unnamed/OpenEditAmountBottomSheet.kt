/*
 * Payment state carrying an amount and campaign for the edit-amount sheet.
 */
package unnamed

import com.ralletix.model.business.fads.Campaign

data class OpenEditAmountBottomSheet(
  val amount: Amount,
  val campaign: Campaign
) : PaymentState()
