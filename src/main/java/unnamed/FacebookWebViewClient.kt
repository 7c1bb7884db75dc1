package unnamed

/** The login web view's client: FacebookAuthWebViewClient ends the activity on Facebook's redirect with its token. */
typealias FacebookWebViewClient = FacebookAuthWebViewClient

/** Facebook's login dialog and its redirect, as the web view's client reads them. */
typealias FacebookOAuth = Facebook
