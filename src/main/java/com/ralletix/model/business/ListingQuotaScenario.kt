/*
 * Quota scenarios grouped by action into Post, Default and Reactivate, each split into ProUser,
 * UpgradedUser and NormalUser singletons.
 */
package com.ralletix.model.business

sealed class ListingQuotaScenario {

    /**
     * Callers can match a whole action group, or match the exact user case inside it.
     */
    sealed class Post : ListingQuotaScenario() {
        object ProUser : Post()
        object UpgradedUser : Post()
        object NormalUser : Post()
    }

    sealed class Default : ListingQuotaScenario() {
        object ProUser : Default()
        object UpgradedUser : Default()
        object NormalUser : Default()
    }

    sealed class Reactivate : ListingQuotaScenario() {
        object ProUser : Reactivate()
        object UpgradedUser : Reactivate()
        object NormalUser : Reactivate()
    }

}
