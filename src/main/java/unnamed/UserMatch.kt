package unnamed

/** One of the user's flatmate matches: the country it belongs to and whether it is still active. */
interface UserMatch {
    fun countryCode(): String?

    fun isActive(): Boolean
}
