package unnamed

/** The ids of the campaign status row and of the run and clear action buttons of the featured ads screen. */
object ActionIds {
    @JvmField val campaignStatus = ItemId("CAMPAIGN_STATUS")
    @JvmField val runAction = ItemId("RUN_ACTION")
    @JvmField val clearAction = ItemId("CLEAR_ACTION")
}
