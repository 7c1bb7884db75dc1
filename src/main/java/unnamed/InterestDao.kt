package unnamed

/** The user's interests store: the config reader the DI builds from the JSON parser, user DAO, user REST service and HTTP client. */
typealias InterestDao = ConfigReader
