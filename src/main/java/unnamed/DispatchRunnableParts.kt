package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Observable
import androidx.camera.video.internal.encoder.OutputConfig
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/** Lazily opened shared preferences of the performance monitoring settings. */
class PerfPreferencesCache {
    @Volatile
    var sharedPreferences: SharedPreferences? = null
}

/** Runs the queued runnables one after the other on [executor]. */
class QueueExecutor(private val executor: Executor, capacity: Int = Int.MAX_VALUE) : Executor {
    val queue: BlockingQueue<Runnable> = LinkedBlockingQueue(capacity)
    private val running = AtomicBoolean(false)

    override fun execute(command: Runnable) {
        executor.execute(DispatchRunnable(this, 1, command))
    }

    fun scheduleNext() {
        if (!running.compareAndSet(false, true)) return
        val next = queue.poll()
        if (next == null) {
            running.set(false)
            return
        }
        executor.execute {
            try {
                next.run()
            } finally {
                running.set(false)
                if (queue.isNotEmpty()) scheduleNext()
            }
        }
    }
}

/** Media encoder states, in the order their ordinals are checked. */
enum class EncoderState { CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED }

/** An input buffer the encoder has handed out and not yet got back. */
class TrackedBuffer(val index: Int)

/** The encoder's bookkeeping the codec callbacks read. */
class MediaEncoder(val tag: String, val callback: EncoderCallback, val callbackExecutor: Executor) {
    val lock = Any()
    var state: EncoderState = EncoderState.CONFIGURED
    val pendingCompleters: MutableSet<ResultCompleter> = LinkedHashSet()
    val trackedBuffers: MutableSet<TrackedBuffer> = LinkedHashSet()

    fun handleError(error: Int, message: String?, throwable: Throwable?) {
        synchronized(lock) { state = EncoderState.ERROR }
        callbackExecutor.execute { callback.onEncodeError(androidx.camera.video.internal.encoder.EncodeException(error, message ?: "", throwable)) }
    }
}

/** Codec events of one encoder. */
class CodecCallback(val encoder: MediaEncoder) {
    var errorOccurred = false
}

object OrdinalUtil {
    fun ordinalOf(value: Enum<*>): Int = value.ordinal
}

object EncoderStateNames {
    fun nameOf(state: EncoderState): String = state.name
}

object LogUtils {
    fun checkLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    fun warn(tag: String) {
        Log.w(tag, "Unable to post to the supplied executor.")
    }
}

/** The observers of a state source. */
class ObserverRegistry {
    val observers: MutableSet<StateObserver3> = LinkedHashSet()
}

/** Told when the preview surface is ready. */
fun interface SurfaceListener {
    fun onSurface(surface: Surface)
}

/** Loads a value off the main thread for a task. */
fun interface ValueLoader {
    fun load(): Any?
}

/** Receives a button's state. */
fun interface ButtonConsumer {
    fun accept(button: ButtonState)
}

typealias SurfaceSupplier = Preview.SurfaceProvider

typealias SurfaceRequestData = SurfaceRequest

/** A value or an error held by an observable. */
class ObservedResult(val value: Any?, val error: Throwable? = null)

/** An observable whose current result lives in [liveData]. */
class ObservableWrapper(val liveData: androidx.lifecycle.MutableLiveData<Any?> = androidx.lifecycle.MutableLiveData())

/** Forwards the live data's results to [observer] on [executor] while active. */
class ObserverAdapter3(private val executor: Executor, val observer: Observable.Observer<Any?>) : Observer<Any?> {
    val active = AtomicBoolean(true)

    override fun onChanged(value: Any?) {
        executor.execute(DispatchRunnable(this, 18, value))
    }
}

/** The encoder's output configuration; kind 15 carries the output media format. */
class IndexedAction(val kind: Int, private val format: MediaFormat) : OutputConfig {
    override fun getMediaFormat(): MediaFormat = format
}

/** Writes the app's baseline profile in the background. */
class ContextTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> Thread { ProfileInstaller.writeProfile(context) }.start()
            else -> ProfileInstaller.writeProfile(context)
        }
    }
}

/** Runs pending work on [executor]. */
class WorkDispatcher(val executor: Executor)

/** A piece of work waiting to be run. */
class PendingWork(val work: Runnable)

/** A state change handed to a component's listener. */
class StateUpdate(val state: Any?)

fun interface StateUpdateListener {
    fun deliver(update: StateUpdate)
}

/** A component whose state changes go to [updateListener]. */
class ComponentHost(val updateListener: StateUpdateListener)

typealias SendPriority = com.google.android.datatransport.Priority

/** A transport whose events go to [transportContext]. */
class DefaultTransport(
    private val delegate: com.google.android.datatransport.Transport<Any?>,
    val transportContext: com.google.android.datatransport.runtime.TransportContext,
) : com.google.android.datatransport.Transport<Any?> by delegate

/** Uploads a transport's pending events at once, then counts down the waiting latch. */
class ForcedSendTask(val transport: com.google.android.datatransport.Transport<*>)

fun com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader.upload(
    context: com.google.android.datatransport.runtime.TransportContext,
    attemptNumber: Int,
) = upload(context, attemptNumber) {}
