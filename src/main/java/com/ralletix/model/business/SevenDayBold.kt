/*
 * Passes "b7days", 7 and UpgradeType.BOLD to InAppProduct, along with an optional discount.
 */
package com.ralletix.model.business

class SevenDayBold(discount: UpgradeDiscount?) : InAppProduct("b7days", 7, UpgradeType.BOLD, discount)
