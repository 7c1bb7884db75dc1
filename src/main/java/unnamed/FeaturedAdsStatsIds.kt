package unnamed

// The ids of the featured-ads account's statistics rows, one for each stats tab.

object ViewsOption : ItemId("VIEWS")

object ClicksOption : ItemId("CLICKS")

object EnquiriesOption : ItemId("ENQUIRIES")

object SavesOption : ItemId("SAVES")

object ShareOption : ItemId("SHARE")

object ImpressionsOption : ItemId("IMPRESSIONS")

object ReachOption : ItemId("REACH")
