package unnamed

/** The card account ranges shipped with the payments library. */
typealias StaticAccountRanges = com.stripe.android.cards.DefaultStaticCardAccountRanges
