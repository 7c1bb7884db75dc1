package unnamed

/** Asks the screen to navigate to [target]. */
data class NavigationAction2(val target: NavigationTarget)
