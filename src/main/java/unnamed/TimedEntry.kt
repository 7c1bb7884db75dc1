package unnamed

/** An entry that expires at [expiresAt] (milliseconds). */
class TimedEntry(val expiresAt: Long) {
    fun isExpiredAt(now: Long): Boolean = expiresAt <= now
}
