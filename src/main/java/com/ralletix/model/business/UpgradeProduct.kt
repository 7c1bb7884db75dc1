/*
 * Describes an upgrade that can be bought, with display prices, a price in micros, context and
 * type.
 */
package com.ralletix.model.business

class UpgradeProduct(
    val productId: String,
    val title: String,
    val oldDisplayPrice: String,
    val newDisplayPrice: String?,
    rawPriceInMicros: Long,
    priceInMicrosOverride: Long?,
    val currencyCode: String,
    val context: UpgradeContext,
    val durationInDays: Int,
    val type: UpgradeType,
    val is30DayUpgrade: Boolean,
    val isExtraListing: Boolean
) {
    /**
     * A non-null override replaces the raw price, even when the override is zero.
     */
    val priceInMicros: Long = priceInMicrosOverride ?: rawPriceInMicros

    /**
     * Converts micros to whole units, so 2,500,000 micros gives 2.5.
     */
    fun price(): Double =
        priceInMicros.toDouble() / 1000000
}
