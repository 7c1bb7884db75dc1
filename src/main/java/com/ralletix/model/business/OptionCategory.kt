/*
 * Organises option categories as a sealed, serializable tree of singletons, with some nested under
 * group classes.
 */
package com.ralletix.model.business

import java.io.Serializable

sealed class OptionCategory : Serializable {

    /**
     * Matching on Room covers all four room categories at once, and Alerts works the same way.
     */
    sealed class Room : OptionCategory() {
        object Status : Room()
        object BillingPeriod : Room()
        object Size : Room()
        object Furnishing : Room()
    }

    object WholePropertyBillingPeriod : OptionCategory()
    object FadsAccountStatus : OptionCategory()
    object FadsAdvertStatus : OptionCategory()

    sealed class Alerts : OptionCategory() {
        object EmailFrequency : Alerts()
        object PushFrequency : Alerts()
    }
}
