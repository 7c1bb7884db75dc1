/*
 * Campaign and advert id pair, Serializable so it can travel as one value.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

data class FeaturedAdsAdvertDetailsConfig(
    val campaignId: String,
    val advertId: String
): Serializable
