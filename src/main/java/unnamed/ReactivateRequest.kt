package unnamed

/**
 * Serialized request body carrying the affiliate under the affiliate key.
 */
data class ReactivateRequest(
    @Exposed
    @SerializedName("affiliate")
    private val affiliate: Affiliate
)
