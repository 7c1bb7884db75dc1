package unnamed

/** The featured ads form's row of two text fields. */
typealias FeaturedAdsTextItem = TwoInputLayoutsItem
