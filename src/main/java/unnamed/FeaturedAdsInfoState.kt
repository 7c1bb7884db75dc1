package unnamed

/** A featured-ads state that shows the info bar with a title, a body and a summary. */
interface FeaturedAdsInfoState {
    val title: CharSequence?
    val description: CharSequence?
    val summary: CharSequence?
}
