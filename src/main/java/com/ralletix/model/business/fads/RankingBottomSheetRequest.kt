package com.ralletix.model.business.fads

import java.io.Serializable

/**
 * Serializable pairing of a ranking with the current bid amount.
 */
data class RankingBottomSheetRequest(
    val ranking: Ranking,
    val currentBid: Amount
) : Serializable
