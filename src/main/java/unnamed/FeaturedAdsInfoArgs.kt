package unnamed

import java.io.Serializable

/** What the featured-ads info sheet explains. */
data class FeaturedAdsInfoArgs(val kind: PaymentMode) : Serializable
