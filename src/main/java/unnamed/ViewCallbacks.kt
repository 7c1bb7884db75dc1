package unnamed

/** Runs an action once, just before the view is next drawn. */
typealias ViewCallbacks = androidx.core.view.OneShotPreDrawListener
