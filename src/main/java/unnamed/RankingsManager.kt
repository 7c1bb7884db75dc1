package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Ranking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Holds the bid ranking list; its work runs in [scope]. */
class RankingsManager(
    val scope: CoroutineScope,
    val builder: RankingsBuilder,
) {
    private val state = MutableLiveData<RankingList>()
    val rankings: LiveData<RankingList> get() = state

    /** Builds the top ten positions of [ranking]'s area, the advert's own position marked with [currentBid]. */
    fun rankingList(ranking: Ranking, currentBid: Amount) {
        scope.launch { state.value = RankingList(builder.topTen(ranking, currentBid)) }
    }
}
