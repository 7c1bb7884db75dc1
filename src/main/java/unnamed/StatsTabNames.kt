package unnamed

// The featured advert's stats tiles open the stats pages by their place in the page order
// (see StatsTabs.kt and the stats host's tab order).

typealias BoostsStats = FirstStatsTab

typealias ViewsStats = SecondStatsTab

typealias EnquiriesStats = ThirdStatsTab

typealias SavesStats = FourthStatsTab

typealias StatsRanking = SixthStatsTab

typealias StatsPrice = SeventhStatsTab
