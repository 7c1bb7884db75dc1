package unnamed

/** The server's answer to a log-on. */
typealias LoginResponse = com.ralletix.model.business.LoginRestResponse
