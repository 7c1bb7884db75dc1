/*
 * Picks the in-app products to offer. A bold or an early-bird set of four is chosen by upgrade
 * context, or a single extra-listing product by duration.
 */
package com.ralletix.model.business

class InAppProductsRepository {
    /**
     * Each call builds new product instances, and every product in the list shares the same
     * discount, which may be null.
     */
    fun products(upgradeContext: UpgradeContext, discount: UpgradeDiscount?) =
        if (upgradeContext.requiresBoldUpgrade) {
            boldProducts(discount)
        } else {
            earlyBirdProducts(discount)
        }

    private fun boldProducts(discount: UpgradeDiscount?) = listOf<InAppProduct>(
        ThirtyDayBold(discount), FourteenDayBold(discount), SevenDayBold(discount), SixMonthBold(discount)
    )

    private fun earlyBirdProducts(discount: UpgradeDiscount?) = listOf<InAppProduct>(
        ThirtyDayEarlyBird(discount), FourteenDayEarlyBird(discount), SevenDayEarlyBird(discount), SixMonthEarlyBird(
            discount
        )
    )

    /**
     * Returns the shortest extra listing whose duration covers the request. A duration at or below
     * the one-month product's duration, including zero or negative, gives one month. Anything
     * longer than the six-month product's duration gives one year.
     */
    fun extraListing(duration: Int): InAppProduct {
        val oneMonth = ExtraListing1month()
        val sixMonths = ExtraListing6months()
        val oneYear = ExtraListing1year()
        return when {
            duration <= oneMonth.duration -> oneMonth
            duration <= sixMonths.duration -> sixMonths
            else -> oneYear
        }
    }
}
