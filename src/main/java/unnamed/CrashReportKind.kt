package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Gives the crash-reporting settings a report is written with. */
interface SettingsSource

/** Records crashes; its [worker] runs the recording off the crashing thread. */
class CrashController(val worker: Any?)

/** Runs recording work on its executor. */
class SpecBuilder(private val executor: Executor) {
    fun submit(task: Callable<Any?>): Task<Any?> = Tasks.call(executor, task)
}

/** Records [throwable], thrown on [thread] at [timeMillis], through the crash reporter. */
class ExceptionTask(
    val controller: CrashController,
    val timeMillis: Long,
    val throwable: Throwable,
    val thread: Thread,
    val settings: SettingsSource,
) : Callable<Any?> {
    override fun call(): Any? {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        return null
    }
}
