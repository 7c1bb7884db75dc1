package com.ralletix.model.business.fads

import java.io.Serializable
import unnamed.TopUpMode as jm7

/**
 * Passed between screens as Serializable, so amount, campaign and mode must stay serialisable.
 */
data class FeaturedAdsTopUpArgs(
    val amount: Amount,
    val campaign: Campaign?,
    val mode: jm7
) : Serializable
