package unnamed

/** One day's figures of a featured-ads campaign. */
typealias DailyStat = com.ralletix.model.business.fads.CampaignStats
