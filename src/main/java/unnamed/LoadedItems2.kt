package unnamed

/** The campaign loaded: the rows of the featured ads account list. */
class LoadedItems2(val items: List<Any?>) : CampaignState
