/*
 * Flow: invoke reads the saved advert from preferences and turns it into a first product line,
 * then adds the upgrade as a second line. It sets the currency on the tracker and launches
 * PurchaseTrackingCoroutine with the hit and the orders page path.
 */
package unnamed

import kotlinx.coroutines.launch
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

/**
 * Sends the purchase hit for a bought upgrade, together with the advert it was bought for.
 */
class PurchaseTrackingAction(
    val host: PriceCalculator,
    val isPremiumOffer: Boolean,
    val upgrade: StoreProductInfo,
    val transactionId: String
): Function0<Unit> {
    override fun invoke() {
        val ad = with(host.profileApiAdapter) {
            val offered = preferences.getBoolean("offered", false)
            val str = preferences.getString("advert", "").orEmpty()
            // A blank or missing stored advert means no advert. Otherwise the offered flag picks
            // the class the JSON is decoded into.
            if (isBlankOrEmpty(str)) null
            else {
                val ref = if (offered) AdOffered::class.java else AdWanted::class.java
                jsonCodec.fromJson(ref, str)
            }
        }
        // Counts as an offered purchase only for a premium offer on a wanted advert, so a missing
        // advert never counts.
        val isOfferedPurchase = isPremiumOffer && ad is AdWanted
        val price = upgrade.price
        val purchaseBuilder = HitBuilder().apply {
            action = ActionHitBuilder("purchase").apply {
                setParam("&ti", transactionId)
                setParam("&tr", price.toString())
            }
        }
        // With no advert, the first product line starts from empty params.
        val adParams = ad?.let { advert ->
            host.createParams(advert)
        } ?: ProductParams()
        // The price goes into int slot 6 for offered purchases and into slot 7 otherwise, and the
        // other slot is set to 0.
        if (isOfferedPurchase) {
            adParams.setIntParam(6, price.toInt())
            adParams.setIntParam(7, 0)
        } else {
            adParams.setIntParam(6, 0)
            adParams.setIntParam(7, price.toInt())
        }

        adParams.setParam("pr", price.toString())
        adParams.setParam("qt", 1.toString())

        purchaseBuilder.addProduct(adParams)

        val productParams = ProductParams()
        productParams.setParam("id", upgrade.productId)
        productParams.setParam("nm", formatName(upgrade.inAppProduct))
        productParams.setParam("ca", host.appHelpers.run {
            val type = upgrade.productType
            // Any product type other than DefaultSettings is labelled bold_advertising.
            val productType = if (type is DefaultSettings) "early_bird" else "bold_advertising"
            val unitCount = upgrade.unitCount
            // For example, unitCount 1 gives "1 day" and 3 gives "3 days".
            val units = "$unitCount ${if (unitCount == 1) "day" else "days"}"
            // Spaces become underscores, so early_bird with 3 units yields
            // product/early_bird/3_days.
            String.format("product/%s/%s", productType, units).replace(" ", "_")
        })
        productParams.setParam("pr", upgrade.price.toString())
        productParams.setParam("qt", 1.toString())

        purchaseBuilder.addProduct(productParams)

        val analytics = host.analyticsTracker()
        analytics.setParam("&cu", upgrade.currencyCode)

        // Launched in the scope taken from the application lifecycle, not from the host.
        PurchaseTrackingCoroutine(
            host = host,
            tracker = analytics,
            page = "/flatshare/myorders",
            purchaseBuilder = purchaseBuilder,
        ).also { block ->
            lifecycleScopeOf(MainApplication.instance.appLifecycle).launch(Pc0.b, block = block)
        }
    }

}
