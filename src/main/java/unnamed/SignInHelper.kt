package unnamed

/** The connectivity checker, under the name its callers use. */
typealias SignInHelper = ConnectivityChecker
