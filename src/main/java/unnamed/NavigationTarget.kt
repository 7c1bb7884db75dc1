package unnamed

/** Where a navigation goes: the route to open and its options, if any. */
open class NavigationTarget(val route: Any? = null, val options: Any? = null)
