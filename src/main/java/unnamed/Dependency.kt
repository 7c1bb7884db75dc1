package unnamed

/**
 * Pairs a lock with an optional subscriber that can be set later.
 */
data class Dependency(
    @JvmField val mutex: InterestLock,
    @JvmField var subscriber: Subscriber? = null,
)
