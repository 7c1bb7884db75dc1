package unnamed

/** The labels lists (labels, colours) are rows of the app's multi-type adapter. */
typealias LabelAdapter = MultiTypeAdapter3
