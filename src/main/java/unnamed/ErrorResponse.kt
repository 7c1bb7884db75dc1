package unnamed

/** One error of a server error reply: its code, message and, for some codes, extra data. */
typealias ErrorResponse = com.ralletix.model.business.Error
