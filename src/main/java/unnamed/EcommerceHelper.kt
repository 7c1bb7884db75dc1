package unnamed

import android.app.Application
import java.util.concurrent.Executors

/** Reports the ecommerce analytics events of adverts (impressions, views, contacts). */
class EcommerceHelper(val application: Application) {
    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        /** Events are reported off the main thread, one at a time. */
        fun run(task: Runnable) = executor.execute(task)

        fun runAsync(task: Runnable) = executor.execute(task)
    }
}
