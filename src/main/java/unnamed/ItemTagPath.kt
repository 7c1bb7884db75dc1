package unnamed

/** The path a reorder row stands for is its tag id. */
val ItemTag.path: String? get() = id as String?
