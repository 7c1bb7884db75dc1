package unnamed

/** The fallback that opens a link in the app's web view screen when no browser shows custom tabs. */
typealias WebViewFallback = FlagProvider
