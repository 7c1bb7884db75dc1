package unnamed

/** The roles of a kind-15 (who-is-interested) [ConfigReader]. */
val ConfigReader.interestApi: Any? get() = first

val ConfigReader.requestFactory: Any? get() = second

val ConfigReader.repository: Any? get() = fourth
