/*
 * Equality, hashing and copy use only itemId and height; heightSpec is derived from height once,
 * at construction.
 */
package unnamed

data class FeaturedAdsStatsSpaceItem(
    val itemId: String,
    val height: Int,
) : StatsListItem(itemId) {

    val heightSpec = SpaceHeight(height)
}
