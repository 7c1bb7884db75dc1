package unnamed

import android.app.Application
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Ranking

/** Builds the rows of the bid ranking list from the app's resources. */
class RankingsBuilder(val app: Application) {

    /** Positions 1 to 10; the first carries the bid it takes, the advert's own carries its current bid. */
    fun topTen(ranking: Ranking, currentBid: Amount): List<RankingRow> = (1..TOP).map { position ->
        RankingRow(
            position,
            when (position) {
                ranking.position -> currentBid
                1 -> ranking.bidRequiredForTopPosition
                else -> null
            },
            position == ranking.position,
        )
    }

    private companion object {
        const val TOP = 10
    }
}
