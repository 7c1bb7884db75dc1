package unnamed

/** One component of a server-driven screen, drawn on its own (an empty state, say). */
typealias ScreenComponent = GroupItem2
