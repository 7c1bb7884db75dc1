package unnamed

import android.os.Parcelable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// The pieces PriceCalculator.dispatchRequest launches a request with.

/** A request that can be sent to the address it is given. */
interface RequestPayload : Parcelable {
    fun send(url: String)
}

/** The scope app-wide work outlives screens in. */
object AppHolder {
    val current: CoroutineScope = CoroutineScope(SupervisorJob())
}

object RuntimeHelpers {
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object CoroutineLauncher {
    /** launch() with its defaults: a null [start] starts at once. */
    @JvmStatic
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    /** Runs the advert action [task] in the repository's scope and hands its outcome to the repository's observers. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(repository: com.ralletix.model.business.MyAdvertRepository, context: CoroutineContext?, task: AdvertActionTask,
               action: AdvertAction, mask: Int, extra: Any?): Job =
        repository.launch(context ?: kotlinx.coroutines.Dispatchers.Main) { repository.publish(task.run()) }
}

/** The background task that sends [payload] to [url]; [calculator] is the caller. */
@Suppress("UNUSED_PARAMETER")
fun PendingRequestTask(
    calculator: PriceCalculator,
    continuation: Any?,
    url: String,
    payload: RequestPayload,
    result: Any?,
): suspend CoroutineScope.() -> Unit = { payload.send(url) }
