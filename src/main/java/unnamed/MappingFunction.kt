/*
 * Turns one input into its display value, casting it to CampaignStats or Float as the chosen case
 * expects; a wrong input type throws ClassCastException. Indexes 0 to 12 have their own cases, and
 * any other index fills a Float percentage into the percentage_placeholder string.
 */
package unnamed

import kotlin.math.roundToInt

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.fads.CampaignStats

/**
 * Formats a single campaign statistic; [caseIndex] selects which value is read
 * and how it is formatted.
 */
class PropertyOfferedAdvertBuilder2(
    val buildPropertyAdvertCreator: PropertyOfferedAdvertBuilder,
    val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when (caseIndex) {
        0 -> StringUtils.formatInteger((p1 as CampaignStats).contacts)
        1 -> StringUtils.formatInteger((p1 as Float).roundToInt())
        2 -> StringUtils.formatInteger((p1 as CampaignStats).emailImpressions)
        3 -> StringUtils.formatInteger((p1 as Float).roundToInt())
        // Spend is formatted with two decimals in its own currency through the builder's
        // currencyUtils.
        4 -> CurrencyUtils.formatCurrencyTwoDecimals(
            buildPropertyAdvertCreator.currencyUtils,
            (p1 as CampaignStats).spend.currency,
            p1.spend.amount
        )
        5 -> StringUtils.formatInteger((p1 as CampaignStats).clicks)
        6 -> StringUtils.formatInteger((p1 as CampaignStats).impressions)
        7 -> StringUtils.formatInteger((p1 as Float).roundToInt())
        8 -> StringUtils.formatInteger((p1 as Float).roundToInt())
        9 -> StringUtils.formatInteger((p1 as CampaignStats).emailClicks)
        10 -> StringUtils.formatInteger((p1 as Float).roundToInt())
        11 -> {
            val campaignStats = p1 as CampaignStats
            // Unlike the other cases this yields a raw Float percentage, not text: zero
            // impressions gives 0.0f, and 5 clicks over 200 impressions gives 2.5.
            if (campaignStats.impressions == 0) 0.0f
            else 100 * (campaignStats.clicks.toFloat() / campaignStats.impressions)
        }
        12 -> StringUtils.formatPercentage(
            (p1 as CampaignStats).clicks,
            p1.impressions
        )
        else -> buildPropertyAdvertCreator.getString(
            R.string.percentage_placeholder,
            StringUtils.formatDecimal((p1 as Float).toDouble())
        )
    }
}
