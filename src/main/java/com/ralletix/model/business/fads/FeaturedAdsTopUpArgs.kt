package com.ralletix.model.business.fads

import java.io.Serializable
import unnamed.TopUpMode

/**
 * Passed between screens as Serializable, so amount, campaign and mode must stay serialisable.
 */
data class FeaturedAdsTopUpArgs(
    val amount: Amount,
    val campaign: Campaign?,
    val mode: TopUpMode
) : Serializable
