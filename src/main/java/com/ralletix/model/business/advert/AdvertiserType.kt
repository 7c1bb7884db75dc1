/*
 * String labels for each kind of advertiser, kept as constants so that comparisons use one
 * spelling.
 */
package com.ralletix.model.business.advert

object AdvertiserType {
    const val CURRENT_FLATMATE = "current flatmate"

    const val FORMER_FLATMATE = "former flatmate"

    const val LIVE_IN_LANDLORD = "live in landlord"

    const val LIVE_OUT_LANDLORD = "live out landlord"
    const val AGENT = "agent"
    const val CURRENT_TENANTS = "current tenants"
}
