package unnamed

import java.time.Period

class ExtraListing1MonthUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class ExtraListing1YearUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

/** Extra listings for accounts up to 28 days old: one month each, in packs of one to five. */
fun FeatureManager.recentListings(): List<Upgrade> = (1..5).map { count ->
    ExtraListing1MonthUpgrade(StringUtils.withCount(count, "extra_listing_1month_x"), Period.ofMonths(1), OffererProductType.DEFAULT, null, count)
}

/** Extra listings for older accounts: one year each, in packs of one to five. */
fun FeatureManager.olderListings(): List<Upgrade> = (1..5).map { count ->
    ExtraListing1YearUpgrade(StringUtils.withCount(count, "extra_listing_1year_x"), Period.ofYears(1), OffererProductType.DEFAULT, null, count)
}
