package unnamed

/**
 * The JSON "data" field maps to interest; it is private and read through getInterest.
 */
data class SingleInterestRestResponse(@Expose @SerializedName("data") private val interest: Interest) {
    fun getInterest(): Interest {
        return interest
    }
}
