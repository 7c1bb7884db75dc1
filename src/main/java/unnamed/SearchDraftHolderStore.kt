package unnamed

/** The About-you screen's store: the handler that keeps its draft and list. */
val SearchDraftHolder.store: AboutSeekersViewModel get() = delegate
