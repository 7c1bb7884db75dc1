/*
 * Fourteen-day early-bird upgrade with id suffix eba14days and an optional discount.
 */
package com.ralletix.model.business

internal class FourteenDayEarlyBird(discount: UpgradeDiscount?) : InAppProduct(
    "eba14days", 14, UpgradeType.EARLY_BIRD, discount
)
