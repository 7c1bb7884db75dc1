package unnamed

/** Asks the screen to navigate to [target]. */
data class NavigationAction3(val target: NavigationTarget)
