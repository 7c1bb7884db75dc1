/*
 * Serializable state that pairs a BoostsDraft with its owner and adds a mutable saved flag,
 * pending request and selected offer.
 */
package unnamed

import java.io.Serializable

class BoostsDraftState(
    @JvmField
    var owner: BoostsState?,
    @JvmField
    val boostsDraft: BoostsDraft,
) : Serializable {

    @JvmField
    var saved = false
    @JvmField
    var pendingRequest: ListingDraft? = null
    @JvmField
    var selectedOffer: BoostsError? = null
}
