package unnamed

import android.os.Bundle
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A bundle handed from a queued task to the thread waiting for it. */
class BlockingResult {

    private val latch = CountDownLatch(1)

    @Volatile
    private var bundle: Bundle? = null

    fun set(value: Bundle?) {
        bundle = value
        latch.countDown()
    }

    /** The bundle, or null when none arrived within [timeoutMillis]. */
    fun awaitBundle(timeoutMillis: Long): Bundle? =
        if (latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) bundle else null
}
