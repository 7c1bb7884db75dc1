package unnamed

import com.ralletix.model.business.fads.Ranking

// What a featured advert's details tile shows.

/** The advert's place in one ranking; opens the ranking sheet. */
data class RankingEntryItem(val ranking: Ranking)

data object ViewsItem

data object EnquiriesItem

data object SavesItem

data object ExposureItem

data object RankingItem

data object PriceItem
