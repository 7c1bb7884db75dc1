/*
 * Payment state carrying the amount, campaign and action for opening a top-up bottom sheet,
 * compared by value.
 */
package unnamed

import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Campaign

internal data class OpenTopUpBottomSheet(
    val amount: Amount,
    val campaign: Campaign,
    val action: Action
) : PaymentState2()
