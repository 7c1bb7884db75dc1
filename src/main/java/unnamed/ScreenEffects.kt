package unnamed

/** One-off effects a screen view model sends to its fragment. */
class ShowErrorEffect(val message: String?)

class NavigateEffect(val request: NavigationRequest)

class AutoLoginEffect(val credentials: Credentials)

/** A screen to open, or a link to follow. */
class NavigationRequest(val destination: Any? = null, val link: Any? = null)
