package unnamed

/** The web view screen's back press is WebViewCallback's kind 1: back in the page history, if there is any. */
internal typealias WebViewActivityAction = WebViewCallback
