package unnamed

/**
 * Represents an item containing a chart of featured ads stats.
 *
 * @constructor Creates a new [FeaturedAdsStatsChartItem] instance.
 * @param itemId The unique identifier of the item.
 * @param chartItem The chart model containing the featured ads stats.
 */
class FeaturedAdsStatsChartItem(val itemId: String, val chartItem: ChartData) : ProfileItem(itemId) {

    /**
     * Equality covers itemId and chartItem, so two items with the same id but different charts are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturedAdsStatsChartItem) return false

        if (itemId != other.itemId) return false
        if (chartItem != other.chartItem) return false

        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier, matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + chartItem.hashCode()
        return result
    }

    override fun toString(): String =
        "FeaturedAdsStatsChartItem(itemId=$itemId, chartItem=$chartItem)"
}
