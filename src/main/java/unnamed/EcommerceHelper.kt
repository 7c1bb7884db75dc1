package unnamed

import android.app.Application

/** Reports the ecommerce analytics events of adverts (impressions, views, contacts). */
class EcommerceHelper(val application: Application) {
    companion object {
        private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

        /** Sends [event] off the calling thread. */
        @JvmStatic
        fun runAsync(event: Runnable) = executor.execute(event)

        @JvmStatic
        fun run(event: Runnable) = runAsync(event)
    }
}
