/*
 * Identifies each selectable option as a serializable sealed hierarchy, so a `when` over it can be
 * checked for completeness. Most cases are singleton objects grouped in nested sealed pairs, so
 * code can test either the group or one exact value. Monthly and Weekly appear under both
 * billing-period groups as separate objects, so a room's Monthly never equals a whole property's
 * Monthly.
 */
package com.ralletix.model.business

import java.io.Serializable

sealed class OptionId : Serializable {
    object TopSpace : OptionId()
    object BottomSpace : OptionId()

    /**
     * Each nested sealed group holds exactly two objects, so matching on the group covers both
     * states.
     */
    sealed class FeaturedAdsCampaignStatus : OptionId() {
        object Activated : FeaturedAdsCampaignStatus()
        object Deactivated : FeaturedAdsCampaignStatus()
    }

    sealed class FeaturedAdsAdvertStatus : OptionId() {
        object Activated : FeaturedAdsAdvertStatus()
        object Deactivated : FeaturedAdsAdvertStatus()
    }

    sealed class RoomStatus : OptionId() {
        object Available : RoomStatus()
        object Taken : RoomStatus()
    }

    sealed class RoomBillingPeriod : OptionId() {
        object Monthly : RoomBillingPeriod()
        object Weekly : RoomBillingPeriod()
    }

    sealed class RoomSize : OptionId() {
        object Double : RoomSize()
        object Single : RoomSize()
    }

    sealed class Furnishing : OptionId() {
        object Furnished : Furnishing()
        object UnFurnished : Furnishing()
    }

    sealed class WholePropertyBillingPeriod : OptionId() {
        object Monthly : WholePropertyBillingPeriod()
        object Weekly : WholePropertyBillingPeriod()
    }

    /**
     * This is a plain class, not a data class or object, so two instances wrapping the same
     * frequency are not equal.
     */
    class AlertFrequency(val frequency: com.ralletix.model.business.AlertFrequency) : OptionId()
}
