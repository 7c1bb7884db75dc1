package unnamed

/** A REST response that carries the session: its user, and whether it logs the user out. */
typealias ApiResponse2 = com.ralletix.model.business.ISession
