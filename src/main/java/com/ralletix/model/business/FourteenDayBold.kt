/*
 * Fourteen-day bold upgrade with id suffix b14days and an optional discount.
 */
package com.ralletix.model.business

internal class FourteenDayBold(discount: UpgradeDiscount?) : InAppProduct(
    "b14days", 14, UpgradeType.BOLD, discount
)
