/*
 * Turns an area Ranking and the advert's current bid into three stats rows: position, your bid and
 * the bid needed for the top. A screen subscribes through observe and then calls getRankingChart,
 * which replaces the whole list at once. Amounts are formatted in the device locale, each with its
 * own currency.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.FeaturedAdsStatsItem
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Ranking
import com.ralletix.spareroomuk.R
import java.text.NumberFormat
import java.util.Currency

/** Builds the bid ranking rows: the advert's position in its area, its bid and the bid that takes the top. */
class BidRankingViewModel(app: Application) : AndroidViewModel(app) {
    private val items = MutableLiveData<List<Any>>()

    /**
     * Unwraps the LiveData observer so callers can pass a plain lambda.
     */
    fun observe(owner: LifecycleOwner, observer: (List<Any>) -> Unit) = items.observe(owner) { observer(it) }

    /**
     * Sets value rather than posting it, so this must run on the main thread; each call replaces
     * the previous rows.
     */
    fun getRankingChart(ranking: Ranking, currentBid: Amount) {
        val app = getApplication<Application>()
        items.value = listOf(
            FeaturedAdsStatsItem("position", app.getString(R.string.position_number, ranking.position), ranking.area.name),
            FeaturedAdsStatsItem("current_bid", app.getString(R.string.your_bid), format(currentBid)),
            FeaturedAdsStatsItem("top_bid", app.getString(R.string.bid_to_be_top), format(ranking.bidRequiredForTopPosition)),
        )
    }

    /**
     * The format follows the device locale; for example, 0.03 in GBP on a UK locale shows as
     * £0.03.
     */
    private fun format(amount: Amount): String =
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(amount.currency) }.format(amount.amount)
}
