/*
 * Builds the screen items for a featured advert: its bid, its status, the Save button, its
 * rankings and today's statistics. It also keeps the bid settings those items show.
 * fetchCampaignBid loads rankings through featuredAdsDao, stores the campaign id and default bid,
 * copies the advert's bid settings into bidState and returns the built list. If any step throws,
 * it returns an unauthorized, forbidden or error state instead. advert is never assigned in this
 * class and must be set before any fetch or build. updateFeatured changes bidState and posts a
 * rebuilt list, while buildItems reads bidState, rankings and dailyStats afresh on each call.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.InputType
import androidx.annotation.AnyThread
import com.ralletix.integration.webservice.exception.ClientException
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import com.ralletix.model.business.fads.CampaignStats
import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.Ranking
import com.ralletix.model.business.fads.CampaignAdvert

/**
 * Handles the Featured Ad specific states
 *
 */
@SuppressLint("CheckResult")
class FeaturedAdsAdvertDetailsHandler(
    val featuredAdsDao: FeaturedAdsDataSource,
    private val builder: AdvertFormViewModel,
    private val dateUtils: DateUtils,
    private val stringUtils: StringUtils,
    val currencyUtils: CurrencyUtils,
    scope: ViewModelScope
) : BaseViewModel2(InitialState(), scope = scope), FeaturedFlagUpdating {

    /**
     * Set only by a successful fetchCampaignBid. refreshRankings reads it, so calling that first
     * throws, and its catch only logs the failure.
     */
    lateinit var campaignId: String
    /**
     * The campaign's default bid, set by fetchCampaignBid. buildItems shows it as the subtitle of
     * the "use default bid" checkbox.
     */
    lateinit var campaignBid: Amount
    /**
     * Must be set from outside before fetchCampaignBid, createBid or buildItems. Each of them
     * reads its bid or id, and an unset value throws.
     */
    lateinit var advert: CampaignAdvert

    /**
     * Null until the first fetch. While it is null or empty, buildItems shows the "calculating
     * rankings" section instead of ranking rows.
     */
    private var rankings: List<Ranking>? = null
    /**
     * Not filled here. buildItems uses only the entry dated today, and a null list shows every
     * statistic as zero.
     */
    var dailyStats: List<CampaignStats>? = null

    override val logTag: String = "FeaturedAdsAdvertDetailsHandler"

    /**
     * Holds the activated flag, the formatted bid text and the use-default flag. loadAdvertDetails
     * fills all three, and updateFeatured later changes only the activated flag.
     */
    internal val bidState = BidState()

    val isBusy: Boolean get() = loading

    /**
     * buildItems reads the current value of this list to decide whether the bid field should be
     * validated again.
     */
    val itemsLiveData: androidx.lifecycle.MutableLiveData<Any?> get() = resultLiveData

    @AnyThread
    suspend fun fetchCampaignBid(
        campaignId: String,
        defaultAmount: Amount,
        advertId: String
    ): FeaturedAdsDetailsState =
        try {
            // coroutineScope only returns once the block finishes. Rankings load before anything
            // else is stored, so a failed fetch leaves campaignId and campaignBid untouched.
            coroutineScope {
                rankings = fetchRankings(campaignId, advertId)
            }
            this@FeaturedAdsAdvertDetailsHandler.campaignId = campaignId
            this@FeaturedAdsAdvertDetailsHandler.campaignBid = defaultAmount
            // Must run before buildItems, because buildItems reads the bidState this fills.
            loadAdvertDetails()
            buildItems()
        } catch (exception: Exception) {
            // Any exception, including an unset advert, waits half a second here before its state
            // is returned.
            delay(500)
            // ClientException codes 401 and 403 map to UnauthorizedState and ForbiddenState. Every
            // other exception, including other client codes, is wrapped in ErrorState8.
            when {
                (exception as? ClientException)?.code == 401 -> UnauthorizedState
                (exception as? ClientException)?.code == 403 -> ForbiddenState
                else -> ErrorState8(exception)
            }
        }

    /** The status picked in the status sheet (Activated when [positive]): its row shows it, and Save sends it. */
    override suspend fun updateFeatured(positive: Boolean) {
        // No inputState is passed, so the rebuilt bid field takes its text from
        // bidState.formattedAmount.
        bidState.activated = positive
        postResult(buildItems())
    }

    @AnyThread
    suspend fun refreshRankings() {
        try {
            // Waits one second before refetching. On failure the previous rankings stay. Nothing
            // is rebuilt or posted, so new rankings appear only on the next buildItems call.
            delay(1_000)
            rankings = fetchRankings(campaignId, advertId = advert.id)
        } catch (wtfException: Exception) {
            ErrorLogger.w("refreshRankings", wtfException)
        }
    }

    /**
     * The shown prefix is always the currency symbol of the advert's bid. The prefix argument is
     * passed on as the field's focus value instead.
     */
    fun createBid(
        shouldDefaultAmount: Boolean = false,
        shouldShowValidError: Boolean = false,
        shouldTransformCrazyCurrencies: Boolean = false,
        prefix: String? = null
    ): TextInputState3 {
        val currencySymbol = CurrencyUtils.getCurrencySymbol(advert.bid.currency)
        return TextInputState3(
            text = bidState.formattedAmount,
            validate = shouldShowValidError,
            focusFirst = shouldDefaultAmount,
            update = shouldTransformCrazyCurrencies,
            prefix = currencySymbol,
            focus = prefix
        )
    }

    /**
     * Appends sections in a fixed order: bid, status, save, rankings, statistics. The status
     * button label follows bidState.activated, and Save passes shouldScrollToNothing to its label.
     * Without inputState, createBid is called with focusFirst true. Validation then runs only if
     * the first InputLayoutCheckbox in the currently posted list already carries an error, so a
     * shown error is rechecked on each rebuild.
     */
    fun buildItems(
        inputState: TextInputState3? = null,
        shouldScrollToNothing: Boolean = false
    ): LoadedItemsState {
        val isActivated = bidState.activated
        val useDefaultBid = bidState.useDefault
        val defaultBid = campaignBid
        val currencyCode = advert.bid.currency
        val bidInputState = inputState ?: createBid(
            shouldDefaultAmount = true,
            shouldShowValidError = (resultLiveData.value as? LoadedItemsState)
                ?.items
                ?.filterIsInstance<InputLayoutCheckbox>()
                ?.firstOrNull()
                ?.item
                ?.inputData
                ?.error != null
        )
        val viewItems = rankings
        // Takes the first stats entry whose date is zero days ago. With no match, every count is 0
        // and cost falls back to the advert's currency.
        val todayStats = dailyStats?.firstOrNull {
            DateUtils.daysSince(it.date.date) == 0L
        }
        val builder = builder
        val itemList = arrayListOf<ListItem>()
        // Bid
        val bidError = if (bidInputState.validate == true) {
            // Commas are stripped before parsing, so "1,234.5" becomes 1234.5. Null or unparsable
            // text counts as EmptyBid.
            val amount = bidInputState.text?.replace(",", "")?.toDoubleOrNull()
            // Bids must lie between 0.03 and 9.99
            val validation: BidValidation = when {
                amount == null -> EmptyBid
                amount < 0.03 -> BidTooLow
                amount > 9.99 -> BidTooHigh
                else -> ValidBid
            }
            // The minimum and maximum in the error messages are formatted in the advert's bid
            // currency.
            when (validation) {
                is EmptyBid -> builder.getString(R.string.bid_cannot_be_empty)
                is BidTooLow -> builder.getString(
                    R.string.min_bid_is,
                    currencyUtils.formatCurrency(currencyCode, 0.03)
                )
                is BidTooHigh -> builder.getString(
                    R.string.max_bid_is,
                    currencyUtils.formatCurrency(currencyCode, 9.99)
                )
                is ValidBid -> null
            }
        } else {
            // A validate value of false or null means no error is shown, whatever the text.
            null
        }
        // The field accepts decimal numbers. The checkbox subtitle formats the default bid in its
        // own currency, not the advert's.
        itemList.addAll(
            listOf(
                SpaceItem11(BidSectionItemId.BID_SPACE, builder.getDimensionPixelSize(R.dimen.margin)),
                InputLayoutCheckbox(
                    CheckboxInputData(
                        InputField2(
                            builder.getString(R.string.bid_per_click),
                            bidInputState.text,
                            bidInputState.focusFirst,
                            bidInputState.update,
                            bidError,
                            5,
                            bidInputState.prefix,
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            null,
                            null,
                            bidInputState.focus
                        ),
                        CheckBoxItemData(
                            text = builder.getString(R.string.use_default_bid),
                            checked = useDefaultBid,
                            subtitle = currencyUtils.formatCurrency(
                                defaultBid.currency,
                                defaultBid.amount
                            ),
                            padding = builder.getDimensionPixelSize(R.dimen.margin)
                        )
                    )
                )
            )
        )
        // Status
        itemList.addAll(
            listOf(
                SpaceItem11(BidSectionItemId.STATUS_SPACE, builder.getDimensionPixelSize(R.dimen.margin)),
                InputButton(
                    id = BidSectionItemId.STATUS_INPUT,
                    isActivated = isActivated,
                    inputData = InputLayoutData(
                        hint = builder.getString(R.string.feature_status),
                        buttonLabel = builder.getString(
                            if (isActivated) R.string.activated
                            else R.string.deactivated
                        ),
                        icon = R.drawable.ic_drop_down_arrow
                    )
                )
            )
        )
        // Save
        itemList.addAll(
            listOf(
                SpaceItem11(BidSectionItemId.SAVE_SPACE, builder.getDimensionPixelSize(R.dimen.margin_medium)),
                ButtonItem2(
                    itemId = BidSectionItemId.SAVE_BUTTON,
                    button = AdvertViewModelBase.createLabelItem(
                        builder.getString(R.string.save),
                        shouldScrollToNothing
                    )
                )
            )
        )
        // Rankings
        val rankingItems: List<ListItem> = if (!viewItems.isNullOrEmpty()) {
            // With rankings present, this section is a spacer, a divider and a header, then one
            // row per ranking in the order the data source returned them. Each row shows the area
            // name and a position text.
            val resources = mutableListOf<ListItem>()
            resources.addAll(
                listOf(
                    SpaceItem11(RankingsSectionItemId.TOP_SPACE, builder.getDimensionPixelSize(R.dimen.margin_large)),
                    ImageItem(RankingsSectionItemId.DIVIDER),
                    SmallHeader(
                        RankingsSectionItemId.HEADER,
                        SmallHeaderItem2(
                            title = builder.getString(R.string.rankings),
                            paddingLeft = builder.getDimensionPixelSize(R.dimen.margin),
                            paddingBottom = builder.getDimensionPixelSize(R.dimen.margin_small)
                        )
                    )
                )
            )
            // Each row is keyed by RankingRowId built from the ranking itself.
            viewItems.forEach { ranking ->
                resources += AdvertFormViewModel.actionRow(
                    RankingRowId(ranking),
                    ranking.area.name,
                    builder.getString(
                        R.string.position_number,
                        ranking.position
                    )
                )
            }
            resources
        } else {
            // Calculating Rankings
            listOf(
                SpaceItem11(RankingsSectionItemId.TOP_SPACE, builder.getDimensionPixelSize(R.dimen.margin_large)),
                ImageItem(RankingsSectionItemId.DIVIDER),
                SectionHeaderItem2(
                    RankingsSectionItemId.CALCULATING,
                    SectionHeaderItem(
                        superHeader = builder.getString(R.string.rankings),
                        subHeader = builder.getString(R.string.calculating_rankings),
                        paragraph = builder.getString(R.string.calculating_rankings_desc)
                    )
                )
            )
        }
        // The else branch instead adds the spacer, the divider and a "calculating" header.
        itemList.addAll(rankingItems)
        // Statistics
        val impressions = todayStats?.impressions ?: 0
        val clicks = todayStats?.clicks ?: 0
        val impressionsText = builder.getString(
            R.string.placeholder_today,
            StringUtils.formatInteger(impressions)
        )
        val clicksText = builder.getString(
            R.string.placeholder_today,
            StringUtils.formatInteger(clicks)
        )
        // Derived from the same two counts as the rows above, so it always agrees with them.
        val clickThroughRateText = builder.getString(
            R.string.placeholder_today,
            StringUtils.formatPercentage(clicks, impressions)
        )
        val emailInsertsText = builder.getString(
            R.string.placeholder_today,
            StringUtils.formatInteger(todayStats?.emailImpressions ?: 0)
        )
        val emailClicksText = builder.getString(
            R.string.placeholder_today,
            StringUtils.formatInteger(todayStats?.emailClicks ?: 0)
        )
        val contactsText = builder.getString(
            R.string.placeholder_today,
            StringUtils.formatInteger(todayStats?.contacts ?: 0)
        )
        // Uses the spend's own currency when present, otherwise the advert's bid currency with
        // 0.0.
        val costText = builder.getString(
            R.string.placeholder_today,
            currencyUtils.formatCurrency(
                todayStats?.spend?.currency ?: currencyCode,
                todayStats?.spend?.amount ?: 0.0
            )
        )
        // The statistics spacer is margin after ranking rows and margin_large after the
        // calculating block. Seven labelled rows follow, then a bottom spacer.
        itemList.addAll(
            listOf(
                SpaceItem11(
                    StatisticsSectionItemId.TOP_SPACE,
                    if (!viewItems.isNullOrEmpty())
                        builder.getDimensionPixelSize(R.dimen.margin)
                    else
                        builder.getDimensionPixelSize(R.dimen.margin_large)
                ),
                ImageItem(StatisticsSectionItemId.DIVIDER),
                SmallHeader(
                    StatisticsSectionItemId.HEADER,
                    SmallHeaderItem2(
                        title = builder.getString(R.string.statistics),
                        paddingLeft = builder.getDimensionPixelSize(R.dimen.margin),
                        paddingBottom = builder.getDimensionPixelSize(R.dimen.margin_small)
                    )
                ),
                // Impressions
                AdvertFormViewModel.actionRow(
                    ImpressionsRowId,
                    builder.getString(R.string.impressions),
                    impressionsText
                ),
                // Clicks
                AdvertFormViewModel.actionRow(
                    ClicksRowId,
                    builder.getString(R.string.clicks),
                    clicksText
                ),
                // CTR
                AdvertFormViewModel.actionRow(
                    ClickThroughRateRowId,
                    builder.getString(R.string.click_through_rate),
                    clickThroughRateText
                ),
                // INSERTS
                AdvertFormViewModel.actionRow(
                    EmailInsertsRowId,
                    builder.getString(R.string.email_inserts),
                    emailInsertsText
                ),
                // EMAIL CLICKS
                AdvertFormViewModel.actionRow(
                    EmailClicksRowId,
                    builder.getString(R.string.email_clicks),
                    emailClicksText
                ),
                // CONTACTS
                AdvertFormViewModel.actionRow(
                    ContactsRowId,
                    builder.getString(R.string.contacts),
                    contactsText
                ),
                // COST
                AdvertFormViewModel.actionRow(
                    CostRowId,
                    builder.getString(R.string.cost),
                    costText
                ),
                SpaceItem11(StatisticsSectionItemId.BOTTOM_SPACE, builder.getDimensionPixelSize(R.dimen.margin))
            )
        )
        // Only returns the state. Callers decide whether to post it, as updateFeatured does.
        return LoadedItemsState(
            items = itemList
        )
    }

    /**
     * Fetches the rankings of the advert within the campaign
     *
     */
    private fun fetchRankings(campaignId: String, advertId: String): List<Ranking> =
        featuredAdsDao.fetchRankings(campaignId, advertId)

    /**
     * Copies the advert's bid settings into [bidState]
     *
     */
    private fun loadAdvertDetails() {
        bidState.activated = advert.isActive()
        // The bid amount is formatted here, and buildItems later parses this text after stripping
        // commas.
        bidState.formattedAmount = CurrencyUtils.formatNumber(currencyUtils, advert.bid.amount)
        bidState.useDefault = advert.isDefaultBid()
    }
}
