/*
 * Passes the product id "b6months", 182 and the BOLD type to InAppProduct.
 */
package com.ralletix.model.business

class SixMonthBold(discount: UpgradeDiscount?) : InAppProduct("b6months", 182, UpgradeType.BOLD,
    discount)
