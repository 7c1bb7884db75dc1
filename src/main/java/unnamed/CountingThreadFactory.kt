package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes threads numbered by [count], so each new one gets the next number. */
class CountingThreadFactory(private val count: AtomicInteger) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "handler-" + count.incrementAndGet())
}
