package unnamed

/**
 * Represents a navigate action.
 */
class NavigateEvent(
    val from: ThreadKey,
    val action: NavigationAction,
    val context: ProductContext
) : ExtraListingsState
