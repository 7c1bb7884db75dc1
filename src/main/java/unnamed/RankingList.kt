package unnamed

import com.ralletix.model.business.fads.Amount

/** The ranking sheet's content: the area's first ten positions. */
data class RankingList(val topTen: List<RankingRow>)

/** One position of the ranking; [bid] is shown where it is known, [isCurrent] marks the advert's own. */
data class RankingRow(val position: Int, val bid: Amount?, val isCurrent: Boolean)
