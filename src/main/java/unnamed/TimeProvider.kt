package unnamed

/** Gives the current time to the session id generator. */
interface TimeProvider {
    fun currentTimeMillis(): Long
}

/** The device clock. */
object SystemTimeProvider : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
