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

    var selectedBar = -1
        private set

    /** One statistic, in the tab order of [PollResult]. */
    fun load(stats: List<CampaignStats>, tab: PollResult) {
        val (rawValue, formatIndex) = when (tab) {
            FirstStatsTab -> { s: CampaignStats -> s.impressions } to 6
            SecondStatsTab -> { s: CampaignStats -> s.clicks } to 5
            ThirdStatsTab -> { s: CampaignStats -> PropertyOfferedAdvertBuilder2(builder, 11).invoke(s) as Float } to 12
            FourthStatsTab -> { s: CampaignStats -> s.emailImpressions } to 2
            FifthStatsTab -> { s: CampaignStats -> s.emailClicks } to 9
            SixthStatsTab -> { s: CampaignStats -> s.contacts } to 0
            SeventhStatsTab -> { s: CampaignStats -> s.spend.amount } to 4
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
