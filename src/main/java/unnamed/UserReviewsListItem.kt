package unnamed

/**
 * The primary constructor is private, so items are built only through the list constructor with
 * standard padding.
 */
data class UserReviewsListItem private constructor(
    val reviews: List<CollectionItem>,
    val start: Float,
    val end: Float
) : GroupItem {
    // Both edges use the same padding value.
    constructor(reviews: ArrayList<CollectionItem>) : this(reviews, Padding.standard, Padding.standard)

    override val nullValue: Nothing?
        get() = null
}
