package unnamed

/** The in-app products repository: the session and date utils the product lists are chosen by. */
class AppRepository2(val sessionManager: SessionManager, val dateUtils: CommonUtils)
