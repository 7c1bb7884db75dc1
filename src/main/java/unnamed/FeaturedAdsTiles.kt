package unnamed



/** The rows of a featured advert's details, as its click listener tells them apart: a ranking opens the ranking sheet, each statistic its stats tab. */
typealias RankingEntryItem = RankingRowId

typealias ViewsItem = ClicksRowId

typealias EnquiriesItem = ClickThroughRateRowId

typealias SavesItem = EmailInsertsRowId

typealias ExposureItem = EmailClicksRowId

typealias RankingItem = ContactsRowId

typealias PriceItem = CostRowId
