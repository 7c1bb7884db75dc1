package unnamed

/** Fixed rows of the bid section of a featured advert's details screen. */
object BidSectionItemId {
    @JvmField val BID_SPACE = ItemId("BID_SPACE")
    @JvmField val STATUS_SPACE = ItemId("STATUS_SPACE")
    // The status and save rows are the ones the details' click listener tells apart.
    @JvmField val STATUS_INPUT = ItemId.FEATURE_STATUS
    @JvmField val SAVE_SPACE = ItemId("SAVE_SPACE")
    @JvmField val SAVE_BUTTON = ItemId.ACTION_BUTTON
}

/** Fixed rows of the rankings section. */
object RankingsSectionItemId {
    @JvmField val TOP_SPACE = ItemId("RANKINGS_TOP_SPACE")
    @JvmField val DIVIDER = ItemId("RANKINGS_DIVIDER")
    @JvmField val HEADER = ItemId("RANKINGS_HEADER")
    @JvmField val CALCULATING = ItemId("RANKINGS_CALCULATING")
}

/** Fixed rows of the statistics section. */
object StatisticsSectionItemId {
    @JvmField val TOP_SPACE = ItemId("STATISTICS_TOP_SPACE")
    @JvmField val DIVIDER = ItemId("STATISTICS_DIVIDER")
    @JvmField val HEADER = ItemId("STATISTICS_HEADER")
    @JvmField val BOTTOM_SPACE = ItemId("STATISTICS_BOTTOM_SPACE")
}

/** One ranking row; rows of equal rankings are the same row. */
data class RankingRowId(val ranking: com.ralletix.model.business.fads.Ranking) : ItemId("RANKING")

object ImpressionsRowId : ItemId("IMPRESSIONS")
object ClicksRowId : ItemId("CLICKS")
object ClickThroughRateRowId : ItemId("CLICK_THROUGH_RATE")
object EmailInsertsRowId : ItemId("EMAIL_INSERTS")
object EmailClicksRowId : ItemId("EMAIL_CLICKS")
object ContactsRowId : ItemId("CONTACTS")
object CostRowId : ItemId("COST")
