/*
 * The eleven alert categories as singleton objects, used as keys of the Alerts map.
 */
package com.ralletix.model.business

import java.io.Serializable

sealed class AlertType : Serializable {
    object AccountInfo : AlertType()
    object AdvicePromosTips : AlertType()
    object LiveRentFree : AlertType()
    object NewInterests : AlertType()
    object NewMessages : AlertType()
    object SavedSearches : AlertType()
    object MatchingAdverts : AlertType()
    object Blogs : AlertType()
    object News : AlertType()
    object SpeedFlatmating : AlertType()
    object Viewings : AlertType()

    /**
     * Java deserialization makes new instances of these objects, so equality by runtime class
     * keeps a copy equal to its singleton and map lookups still match.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
