/*
 * Bold product lasting 30 days, with an optional discount.
 */
package com.ralletix.model.business

class ThirtyDayBold(discount: UpgradeDiscount?) :
    InAppProduct("b30days", 30, UpgradeType.BOLD, discount)
