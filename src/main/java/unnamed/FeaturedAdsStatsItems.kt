/*
 * Turns a list of daily campaign stats into chart items for one chosen statistic and posts them to
 * items. A tab, or a StatsType mapped to a tab, picks a raw-value reader and a formatter index.
 * Both go to the builder's statsChartItems, whose bar callback records selectedBar.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.fads.CampaignStats
import com.ralletix.model.business.fads.StatsType

/**
 * The chart, header, space and row items of the statistic a featured-ads stats screen shows, built
 * by [builder]; the values are formatted by [PropertyOfferedAdvertBuilder2]'s index for that statistic.
 */
class FeaturedAdsStatsItems(val builder: PropertyOfferedAdvertBuilder) {

    val items = MutableLiveData<List<Any>>()

    /**
     * Stays -1 until the chart reports a selected bar; only the chart callback sets it.
     */
    var selectedBar = -1
        private set

    private fun statistic(rawValue: (CampaignStats) -> Number, formatIndex: Int) = rawValue to formatIndex

    /** One statistic, in the tab order of [PollResult]. */
    fun load(stats: List<CampaignStats>, tab: PollResult) {
        val (rawValue, formatIndex) = when (tab) {
            FirstStatsTab -> statistic({ s: CampaignStats -> s.impressions }, 6)
            SecondStatsTab -> statistic({ s: CampaignStats -> s.clicks }, 5)
            // Here formatter index 11 computes the click-through value, and the result is cast to
            // Float, so that index must yield a Float.
            ThirdStatsTab -> statistic({ s: CampaignStats -> PropertyOfferedAdvertBuilder2(builder, 11).invoke(s) as Float }, 12)
            FourthStatsTab -> statistic({ s: CampaignStats -> s.emailImpressions }, 2)
            FifthStatsTab -> statistic({ s: CampaignStats -> s.emailClicks }, 9)
            SixthStatsTab -> statistic({ s: CampaignStats -> s.contacts }, 0)
            SeventhStatsTab -> statistic({ s: CampaignStats -> s.spend.amount }, 4)
        }
        val formatter = PropertyOfferedAdvertBuilder2(builder, formatIndex)
        items.value = builder.statsChartItems(
            stats,
            rawValue,
            { formatter.invoke(it) as String },
            { selectedBar = it },
            1.0F,
        )
    }

    /**
     * Stats types map to only four of the seven tabs. The email and contact tabs are reachable
     * only through the tab overload.
     */
    fun load(stats: List<CampaignStats>, statsType: StatsType) = load(
        stats,
        when (statsType) {
            StatsType.Impression -> FirstStatsTab
            StatsType.Click -> SecondStatsTab
            StatsType.ClickThrough -> ThirdStatsTab
            StatsType.Spend -> SeventhStatsTab
        },
    )
}
