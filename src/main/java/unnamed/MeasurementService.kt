package unnamed

import android.app.Application
import java.util.concurrent.Executor

/**
 * The analytics side that kind 2 of MultiLifecycleCallbacks feeds: lifecycle work is queued on
 * [executor] and handed, in order, to the measurement callbacks [sink].
 */
class MeasurementService(private val executor: Executor, val sink: Application.ActivityLifecycleCallbacks) {

    fun enqueue(task: Runnable) {
        executor.execute(task)
    }

    @JvmField
    val logger = MeasurementLogger()

    @JvmField
    val config = FlagConfig()

    @JvmField
    val scheduler = MeasurementScheduler(executor)

    companion object {
        /** Throws when [component] of the service was never created. */
        @JvmStatic
        fun ensureInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
