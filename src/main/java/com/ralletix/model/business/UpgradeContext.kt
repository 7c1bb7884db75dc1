/*
 * Lists the places an upgrade can start from, each with an id string and a readable label.
 */
package com.ralletix.model.business

enum class UpgradeContext(val id: String, val value: String) {
    OFFERED_AD("99", "Upgrade from offered advert"),
    WANTED_AD("105", "Upgrade from wanted advert"),
    MY_ACCOUNT("46", "Upgrade from My Account"),
    EXTRA_LISTINGS("550", "Upgrade from Extra Listings");

    /**
     * Every context except OFFERED_AD needs the bold upgrade, so WANTED_AD gives true.
     */
    val requiresBoldUpgrade: Boolean
        get() = this != OFFERED_AD
}
