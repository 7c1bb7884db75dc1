package unnamed

/** Asks the screen to move to [navigation]'s destination. */
class NavigateEvent2(val navigation: Navigation) : UiEvent
