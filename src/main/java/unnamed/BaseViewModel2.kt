package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

abstract class BaseViewModel2(
    val resultLiveData: MutableLiveData<Any?>,
    val nullableLiveData: ErrorHandlerFactory? = null,
    val infoLiveData: ErrorHandlerFactory = ErrorHandlerFactory(1),
    val scope: CoroutineScope,
    val dispatchers: Analytics = Analytics(),
) : androidx.lifecycle.ViewModel() {

    var loading: Boolean = false

    abstract val logTag: String

    val analyticsTracker: AnalyticsListener = AnalyticsEventBus

    val config: AppConfig = AppConfig.get()

    val subscriptions: ArrayList<KeyedJob> = arrayListOf()
    /**
     * The pool is built with DEFAULT_THREADS (1) thread, so blocks launched on this scheduler run
     * one at a time on that one thread. The subscriptions list is read and changed only from such
     * blocks. The thread ends while the pool is idle and the next block starts a new one, so a
     * view model that is left keeps no thread.
     */
    val scheduler: TaskScheduler = TaskScheduler(
        (Executors.newScheduledThreadPool(
            DEFAULT_THREADS,
            CountingThreadFactory(AtomicInteger())
        ) as ThreadPoolExecutor).apply { allowCoreThreadTimeOut(true) }
    )

    val hasNoResult: Boolean
        get() = resultLiveData.value == null

    /** True until a result has been posted, so start-up work runs once per handler. */
    fun isFirstCreation(): Boolean = hasNoResult

    val defaultKey: ActionHandler by lazy { ActionHandler(logTag) }

    fun requestDefault() {
        request(defaultKey)
    }

    fun request(key: ActionHandler) {

        scope.launch(scheduler) {
            // Removes every entry under the key. After that, launchTask with the same key is no
            // longer skipped for those entries.
            subscriptions.removeAll { subscription -> subscription.key == key }
        }
    }

    fun launchTask(
        key: ActionHandler? = null,
        task: suspend () -> Any?,
        onResult: ((Any?) -> Unit)? = null,
    ) {

        scope.launch(scheduler) {

            // A keyed task is skipped while any job under its key is still active. A null key
            // always runs.
            if (key != null && hasActiveSubscription(key)) return@launch
            if (key != null) subscriptions.add(KeyedJob(key, coroutineContext.job))

            // onResult gets the task's return value. If the task throws, onResult is not called.
            task().let { onResult?.invoke(it) }
        }
    }

    fun hasActiveSubscription(key: ActionHandler): Boolean =

        runCatching {
            subscriptions
                .filter { action -> action.key == key }
                .any { it.job.isActive }
        }.getOrDefault(
            defaultValue = false,
        )

    fun observeOptional(owner: ComponentOwner, observer: Observer<Any?>) {

        nullableLiveData?.observe(owner, observer)
    }

    fun observeInfo(owner: LifecycleOwner, observer: Observer<Any?>) {

        infoLiveData.observe(owner, observer)
    }

    fun observeResult(lifecycleOwner: LifecycleOwner, observer: Observer<Any?>) {

        resultLiveData.observe(lifecycleOwner, observer)
    }

    fun postInfo(value: Any?) {

        infoLiveData.publish(value)
    }

    /** Sets [value] where LiveData takes values, the main thread: at once there, else posted there in order. */
    private fun MutableLiveData<Any?>.publish(value: Any?) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) setValue(value)
        else android.os.Handler(android.os.Looper.getMainLooper()).post { setValue(value) }
    }

    fun postResult(value: Any?) {

        // Marker3 values are dropped and never reach observers.
        if (value is Marker3) return

        // MutableLiveData.setValue must be called on the main thread.
        resultLiveData.publish(value)
    }

    fun dispatchResult(result: Any?) {

        val liveData = nullableLiveData
        when (liveData) {
            // With no optional target, the result goes to resultLiveData, which drops Marker3 the
            // same way.
            null -> postResult(result)
            else -> {
                if (result is Marker3) return

                liveData.publish(result)
            }
        }
    }

    // Exposes the result live data as Compose state bound to the current lifecycle owner.
    @Composable
    fun rememberState(): State<Any?> {

        val liveData = resultLiveData

        val defaultValue = liveData.value

        val lifecycleOwner = LocalLifecycleOwner.current

        val state = remember {
            // isInitialized is true once any value was set, even null.
            mutableStateOf(if (liveData.isInitialized) liveData.value else defaultValue)
        }

        // Keyed on both live data and owner, so changing either removes the old observer before a
        // new one is added.
        DisposableEffect(liveData, lifecycleOwner) {

            val observer = Observer<Any?> { value -> state.value = value }

            // Updates arrive only while the owner is at least STARTED, and the current value is
            // delivered on start.
            liveData.observe(lifecycleOwner, observer)

            onDispose {

                liveData.removeObserver(observer)
            }
        }

        return state
    }

    fun handleEvent(event: SessionEvent2) {

        analyticsTracker.onSessionEvent(event)
    }

    suspend fun runWithMinimumDelay(
        minimumDelayMillis: Long,
        action: suspend () -> Any?,
    ): Any? {

        val startTime = System.currentTimeMillis()

        val result = action()

        val elapsedTime = System.currentTimeMillis() - startTime

        // With a 500 ms minimum and an action taking 120 ms, this waits 380 ms. A slower action
        // adds no wait, and a throwing action skips the wait.
        if (elapsedTime < minimumDelayMillis) {
            val remainingTime = minimumDelayMillis - elapsedTime
            delay(remainingTime)
        }

        return result
    }

    companion object {

        private const val DEFAULT_THREADS = 1

        @JvmStatic
        fun keyOf(any: Serializable): ActionHandler = ActionHandler(any)

        /**
         * [launchTask] with default arguments, as compiled callers call it: bit 0 of [mask] leaves
         * out the key and bit 2 the result callback.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun launchTask(viewModel: BaseViewModel2, key: ActionHandler?, task: Any?, onResult: Any?, mask: Int) {
            viewModel.launchTask(
                if (mask and 1 != 0) null else key,
                task as suspend () -> Any?,
                if (mask and 4 != 0) null else onResult as ((Any?) -> Unit)?,
            )
        }

        /** [launchTask] for a handler: the task runs in its scope and its result goes to [onResult] unless bit 2 of [mask] is set. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun launchTask(handler: BaseHandler, key: ActionHandler?, task: Any?, onResult: Any?, mask: Int) {
            handler.launchTask({
                val result = (task as suspend () -> Any?)()
                if (mask and 4 == 0) (onResult as ((Any?) -> Unit)?)?.invoke(result)
            })
        }

        // Returns null when the event targets another caller or its content was already consumed.
        @JvmStatic
        fun extractForCaller(
            value: Any,
            caller: ThreadKey,
        ): Any? {
            // Anything that is not a DispatchAction with caller-bound content is passed through
            // unchanged.
            val dispatchAction = value as? Consumable<*> ?: return value
            val content = dispatchAction.content as? CallerBoundContent ?: return value

            // Content bound to a different thread id yields null.
            if (content.caller().threadId != caller.threadId) return null

            return dispatchAction.consume()
        }
    }
}
