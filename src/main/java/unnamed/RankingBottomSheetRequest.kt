/*
 * Serializable value holding a ranking together with the current bid amount.
 */
package unnamed

import java.io.Serializable

data class RankingBottomSheetRequest(
    val ranking: Ranking,
    val currentBid: Amount,
) : Serializable
