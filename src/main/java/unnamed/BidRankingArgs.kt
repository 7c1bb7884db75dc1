package unnamed

import android.os.Bundle
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Ranking
import java.io.Serializable

/** The bid ranking screen's arguments: the area ranking to show and the advert's current bid. */
data class BidRankingArgs(val ranking: Ranking, val currentBid: Amount) : Serializable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BidRankingArgs = bundle.getSerializable("args") as BidRankingArgs
    }
}
