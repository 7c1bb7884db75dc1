/*
 * Groups the ratings, labels and optional parts of one review card; key is always null.
 */
package unnamed

internal data class TrustpilotReviewCardItem(
    val ratings: List<RatingItem>,
    val invited: RowItem2?,
    val nameAndDate: Label,
    val title: Label,
    val review: Label,
    val sideDivider: Shape?,
) : GroupItem2 {
    override val key: Any?
        get() = null
}
