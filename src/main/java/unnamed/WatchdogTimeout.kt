package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** A timeout node in the watchdog queue that CurrencyUtils.scheduleTimeout keeps sorted by timeoutAt. */
open class WatchdogTimeout : okio.Timeout() {
    var next: WatchdogTimeout? = null
    var timeoutAt = 0L
    var state = 0

    open fun timedOut() {
    }

    companion object {
        @JvmField
        var head: WatchdogTimeout? = null

        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition = lock.newCondition()

        @JvmField
        val idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)
    }
}

/** Takes timed-out nodes off the queue until it stays idle; the head sentinel back means stop. */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            val node = WatchdogTimeout.lock.withLock {
                val next = CurrencyUtils.awaitNextTimeout()
                if (next === WatchdogTimeout.head) {
                    WatchdogTimeout.head = null
                    return
                }
                next
            }
            node?.timedOut()
        }
    }
}
