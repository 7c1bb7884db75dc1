package unnamed

import com.ralletix.model.business.fads.Campaign

/** A top-up or card update went through: the campaign as it now stands and the payment made. */
data class SuccessEvent(val campaign: Campaign, val transaction: Transaction, val cardUpdated: Boolean)
