package unnamed

/** The photo uploads of the account screens: the flow handler that holds the picture dao. */
typealias PhotoRepository = FlowHandler
