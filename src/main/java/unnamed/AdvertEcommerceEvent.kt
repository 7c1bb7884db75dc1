/*
 * Logs one Firebase Analytics event for an advert when run, with the advert's id and "offered" or
 * "wanted" as item parameters.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered

/** Reports an advert as an ecommerce item: [kind] 0 when it is viewed, 2 when its advertiser is messaged. */
class AdvertEcommerceEvent(val helper: EcommerceHelper, val advert: AbstractAd, val kind: Int) : Runnable {
    constructor(helper: EcommerceHelper, advert: AdvertModel, kind: Int) : this(helper, advert.getDetails(), kind)

    override fun run() {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, advert.id)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, if (advert is AdOffered) "offered" else "wanted")
        }
        // Only kind 0 logs a view; every other kind, not just 2, logs a lead.
        val event = if (kind == 0) FirebaseAnalytics.Event.VIEW_ITEM else FirebaseAnalytics.Event.GENERATE_LEAD
        FirebaseAnalytics.getInstance(helper.application).logEvent(event, params)
    }
}
