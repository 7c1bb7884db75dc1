/*
 * Profile row whose date and value are also exposed as one StatsItem.
 */
package unnamed

data class FeaturedAdsStatsItem(
    val itemId: String,
    val date: String,
    val value: String,
) : ProfileItem(
    itemId,
) {

    val summary: StatsItem = StatsItem(date, value)

}
