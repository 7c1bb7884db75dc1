package unnamed

import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.AutoTopUp
import com.ralletix.model.business.fads.Campaign

/** The campaign's automatic top-up payment, if it has one. */
fun Campaign.paymentInfo(): AutoTopUp? = autoTopUp

/** What each automatic top-up charges. */
fun AutoTopUp.card(): Amount = amount
