package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralletix.App
import com.ralletix.model.business.advert.AbstractAd

/**
 * Reports the adverts a results page shows as an ecommerce list view: each advert is an item at
 * its place in the list (from [startPosition]), in the list named after the searched place.
 */
fun EcommerceHelper.trackImpressions(adverts: List<AbstractAd>, startPosition: Int, isOffered: Boolean, listName: String) {
    val category = if (isOffered) "offered" else "wanted"
    val items = adverts.mapIndexed { index, advert ->
        bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to advert.id,
            FirebaseAnalytics.Param.ITEM_NAME to advert.title,
            FirebaseAnalytics.Param.ITEM_CATEGORY to category,
            FirebaseAnalytics.Param.INDEX to (startPosition + index).toLong(),
        )
    }
    FirebaseAnalytics.getInstance(App.instance).logEvent(
        FirebaseAnalytics.Event.VIEW_ITEM_LIST,
        bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_NAME to listName,
            FirebaseAnalytics.Param.ITEMS to items.toTypedArray<Bundle>(),
        ),
    )
}
