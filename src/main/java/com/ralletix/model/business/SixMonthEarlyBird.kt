/*
 * Passes the product id "eba6months", 182 and EARLY_BIRD to InAppProduct.
 */
package com.ralletix.model.business

class SixMonthEarlyBird(discount: UpgradeDiscount?) : InAppProduct("eba6months", 182,
    UpgradeType.EARLY_BIRD, discount)
