package unnamed

import javax.inject.Inject

/** Injected into the web view screen for its navigation; it holds no state. */
class NavigationHelper @Inject constructor()
