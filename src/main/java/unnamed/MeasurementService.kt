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
}
