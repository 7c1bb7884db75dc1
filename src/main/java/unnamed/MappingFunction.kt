package unnamed

import kotlin.math.roundToInt

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.fads.CampaignStats

/**
 * Formats a single campaign statistic; [caseIndex] selects which value is read
 * and how it is formatted.
 */
class PropertyOfferedAdvertBuilder2(
    val buildPropertyAdvertCreator: PropertyAdvertCreator,
    val caseIndex: Int
) : Function1<Any, Any> {

    /**
     * Each index expects one input type: CampaignStats for 0, 2, 4, 5, 6, 9, 11 and 12, Float for
     * 1, 3, 7, 8, 10 and any other index; a mismatched input throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (caseIndex) {
        0 -> StringUtils.formatCount((p1 as CampaignStats).getContacts())
        1 -> StringUtils.formatCount((p1 as Float).roundToInt())
        2 -> StringUtils.formatCount((p1 as CampaignStats).getEmailImpressions())
        3 -> StringUtils.formatCount((p1 as Float).roundToInt())
        4 -> CurrencyUtils.formatCurrency(
            buildPropertyAdvertCreator.currencyUtils,
            (p1 as CampaignStats).getSpend().getCurrency(),
            p1.getSpend().getAmount()
        )
        5 -> StringUtils.formatCount((p1 as CampaignStats).getClicks())
        6 -> StringUtils.formatCount((p1 as CampaignStats).getImpressions())
        7 -> StringUtils.formatCount((p1 as Float).roundToInt())
        8 -> StringUtils.formatCount((p1 as Float).roundToInt())
        9 -> StringUtils.formatCount((p1 as CampaignStats).getEmailClicks())
        10 -> StringUtils.formatCount((p1 as Float).roundToInt())
        // Click-through rate as a raw Float, not a string; zero impressions yields 0.0f instead of
        // dividing by zero. Example: 5 clicks over 200 impressions gives 2.5.
        11 -> {
            val campaignStats = p1 as CampaignStats
            if (campaignStats.getImpressions() == 0) 0.0f
            else 100 * (campaignStats.getClicks().toFloat() / campaignStats.getImpressions())
        }
        12 -> StringUtils.formatPercentage(
            (p1 as CampaignStats).getClicks(),
            p1.getImpressions()
        )
        else -> buildPropertyAdvertCreator.getString(
            R.string.percentage_placeholder,
            StringUtils.formatDecimal(p1 as Float)
        )
    }
}
