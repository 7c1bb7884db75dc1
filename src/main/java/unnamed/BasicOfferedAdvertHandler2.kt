package unnamed

/** The home screen's state: the screen node it is drawn from. */
class BasicOfferedAdvertHandler2(val screen: UiNode)
