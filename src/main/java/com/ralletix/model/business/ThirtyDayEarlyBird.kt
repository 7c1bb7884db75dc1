/*
 * Early bird product lasting 30 days, with an optional discount.
 */
package com.ralletix.model.business

class ThirtyDayEarlyBird(discount: UpgradeDiscount?) :
    InAppProduct("eba30days", 30, UpgradeType.EARLY_BIRD, discount)
