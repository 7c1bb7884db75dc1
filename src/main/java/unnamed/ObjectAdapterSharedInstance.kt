package unnamed

/** The module object itself, as the generated providers read it before building an ObjectAdapter. */
val ObjectAdapter.Companion.sharedInstance: ObjectAdapter.Companion
    get() = this
