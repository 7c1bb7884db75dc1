package unnamed

/** The user's account service as the registration prompt reads it: the account's stats. */
interface ServiceHolder3 {
    fun stats(): AccountStats
}
