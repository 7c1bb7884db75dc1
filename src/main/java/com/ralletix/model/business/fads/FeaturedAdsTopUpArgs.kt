package com.ralletix.model.business.fads

import java.io.Serializable
import unnamed.jm7

/**
 * Passed between screens as Serializable, so amount, campaign and action must stay serialisable.
 */
data class FeaturedAdsTopUpArgs(
    val amount: Amount,
    val campaign: Campaign?,
    val action: jm7
) : Serializable
