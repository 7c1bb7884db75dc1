/*
 * Sealed base for purchasable upgrades. It builds store ids from an app id and a suffix, and flags
 * 30-day and extra-listing kinds by checking the subclass.
 */
package com.ralletix.model.business

sealed class InAppProduct(
    private val productIdSuffix: String,
    val duration: Int,
    val type: UpgradeType,
    private val discount: UpgradeDiscount?,
) {

    /**
     * For example, appId "x" with suffix "b14days" gives "x.b14days".
     */
    fun productId(appId: String) = "$appId.$productIdSuffix"

    // Inside run, productIdSuffix resolves to the discount's suffix
    fun discountProductId(appId: String) = discount?.run { productId(appId) + productIdSuffix }

    /**
     * Lazy, so the type check runs once per instance.
     */
    val is30DayUpgrade by lazy { this is ThirtyDayEarlyBird || this is ThirtyDayBold }
    val isExtraListing by lazy { this is ExtraListing1month || this is ExtraListing6months || this is ExtraListing1year }
}
