/*
 * Passes "eba7days", 7 and UpgradeType.EARLY_BIRD to InAppProduct, along with an optional
 * discount.
 */
package com.ralletix.model.business

class SevenDayEarlyBird(discount: UpgradeDiscount?) : InAppProduct("eba7days", 7, UpgradeType.EARLY_BIRD, discount)
