/*
 * Discount options, each with a productIdSuffix string.
 */
package com.ralletix.model.business

enum class UpgradeDiscount(val productIdSuffix: String) {

    TEN_PERCENT("discount10");

}
