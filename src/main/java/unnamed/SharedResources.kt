package unnamed

/** The price format sheet and profile screens read their texts through this builder. */
typealias SharedResources = LabelFormatter
