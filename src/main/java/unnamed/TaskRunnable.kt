/*
 * Bundles many small deferred jobs into one Runnable. A constructor stores a kind plus a target
 * and two arguments, and run casts them to the types that kind expects and does one job. The jobs
 * include registering camera, audio, observer and encoder callbacks with their executors,
 * forwarding network results, and finishing view transitions. Others load emoji fonts, reset a
 * media encoder, log personalization and telemetry events, and pass arguments to AppsFlyer entry
 * points. A kind paired with the wrong argument types fails with a ClassCastException inside run,
 * so each creator must use the field layout its kind reads.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.video.internal.encoder.EncodeException

import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.google.firebase.perf.session.SessionManager

import java.io.IOException
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Deferred task whose work is selected by [kind]; [target], [arg1] and [arg2] are its inputs.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run; any value not listed there, including a negative one, falls to
     * the last branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?

    constructor(callback: EncoderCallback?, i: Int, message: String?, cause: Throwable?) {
        // Always kind 10 regardless of i, which is not stored; message and cause become the
        // EncodeException built in run.
        kind = 10
        target = callback
        arg1 = message
        arg2 = cause
    }

    constructor(target: Any?, arg1: Any?, arg2: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * The executor lands in arg1 and the second parameter in arg2, which is the layout the
     * executor-using kinds read back.
     */
    constructor(target: Any?, arg2: Any?, executor: Executor?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg2 = arg2
        this.arg1 = executor
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // Only ordinal 0 stores the executor and callback; ordinals 1 and 2 raise the
                // error, and any other ordinal leaves the source unchanged.
                val source = this.target as AudioRecordingSource
                val state = StringUtils2.ordinal(source.state)
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                } else {
                    source.callbackExecutor = this.arg1 as Executor?
                    source.audioCallback = this.arg2 as AudioSourceCallback?
                }
                return
            }
            // arg2 is the observer and arg1 the executor it is added with.
            1 -> {
                (this.target as ObservableOwner).observable.addObserver(this.arg2 as StateObserver?, this.arg1 as Executor?)
                return
            }
            2 -> {
                // The callback joins the set and is mapped to its executor in the same step, so
                // each callback added here also has an executor entry.
                val registry = (this.target as CaptureCallbackHost).captureCallbacks
                val callbacks = registry.callbacks as HashSet<CaptureCallback?>
                val callback = this.arg2 as CaptureCallback?
                callbacks.add(callback)
                (registry.callbackExecutors as ArrayMap<CaptureCallback?, Executor?>).put(callback, this.arg1 as Executor?)
                return
            }
            3 -> {
                CaptureSessionCompat.onSurfacePrepared((this.target as SessionStateCallbackWrapper).callback, this.arg1 as CameraCaptureSession?, this.arg2 as Surface?)
                return
            }
            4 -> {
                // Logs only when an analytics client is present, metadata and configs are both
                // non-empty, the key has a metadata entry and its choiceId is non-empty; if any of
                // these fails it returns quietly.
                val listener = this.target as PersonalizationListener
                val key = this.arg1 as String?
                val snapshot = this.arg2 as RemoteConfigSnapshot
                val adapter = listener.adapter
                val analytics = (adapter.delegate as LazyProvider).get() as AnalyticsClient?
                if (analytics != null) {
                    val metadata = snapshot.personalizationMetadata
                    if (metadata.length() >= 1) {
                        val configs = snapshot.configs
                        if (configs.length() >= 1) {
                            val entry = metadata.optJSONObject(key)
                            if (entry != null) {
                                val choiceId = entry.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    val choices = adapter.values as Map<*, *>
                                    synchronized(choices) {
                                        // Each choice is reported only once per key.
                                        if (choiceId == (adapter.values as Map<*, *>)[key]) {
                                            return
                                        }
                                        (adapter.values as MutableMap<Any?, Any?>)[key] = choiceId
                                    }
                                    // The new choiceId is stored under the lock before logging, so
                                    // a second run with the same key and choice logs nothing,
                                    // while a changed choice logs again.
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", entry.optString("personalizationId"))
                                    // A missing armIndex is logged as -1.
                                    bundle.putInt("arm_index", entry.optInt("armIndex", -1))
                                    bundle.putString("group", entry.optString("group"))
                                    val client = analytics as AnalyticsClientImpl
                                    client.logEvent("fp", "personalization_assignment", bundle)
                                    // A second event carries only the choice id.
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", choiceId)
                                    client.logEvent("fp", "_fpc", bundle2)
                                }
                            }
                        }
                    }
                }
                return
            }
            5 -> {
                val call = (this.target as DelegatingCallback).call as MainThreadCall
                // A cancelled underlying call gets onFailure with a Canceled IOException even if a
                // response was passed in, never onResponse.
                val canceled = call.delegate.isCanceled()
                val callback = this.arg1 as ResponseCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, this.arg2 as ApiResponse?)
                }
                return
            }
            6 -> {
                // Forwards the error as given, without the cancel check of kind 5.
                val call = (this.target as DelegatingCallback).call as MainThreadCall
                (this.arg1 as ResponseCallback).onFailure(call, this.arg2 as Throwable?)
                return
            }
            7 -> {
                val container = this.target as ViewGroup
                val effect = this.arg2 as AnimationEffect
                // The view transition ends before the effect is marked complete.
                container.endViewTransition(this.arg1 as View?)
                (effect.info.operation as EffectOperation).completeEffect(effect)
                return
            }
            8 -> {
                // arg1 runs when the owner is active, arg2 otherwise; exactly one of them runs.
                if ((this.target as StateFlagOwner).isActive) {
                    (this.arg1 as Runnable).run()
                } else {
                    (this.arg2 as Runnable).run()
                }
                return
            }
            9 -> {
                val loader = this.target as BackgroundEmojiLoader
                val callback = this.arg1 as LoaderCallback?
                val executor = this.arg2 as ThreadPoolExecutor?
                try {
                    // A null config is thrown into the catch below. Every failure there, including
                    // one from load, reaches onFailed and shuts the executor down.
                    val config = AgeRanges.createDefaultConfig(loader.context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is set under the loader's lock before load starts.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (config.metadataLoader as MetadataLoader).load(LoaderCallbackWrapper(callback, executor))
                } catch (e: Throwable) {
                    callback!!.onFailed(e)
                    executor!!.shutdown()
                }
                return
            }
            10 -> {
                // Wraps the message and cause into an EncodeException for the callback.
                val error = EncodeException(this.arg1 as String?, this.arg2 as Throwable?)
                (this.target as EncoderCallback).onEncodeError(error)
                return
            }
            11 -> {
                val encoder = this.target as MediaEncoder
                // Unless the state is 8, the codec is flushed when input comes from a surface and
                // flushing is supported, and stopped otherwise; only the flush path sets flushed.
                if (encoder.state != 8) {
                    if (!(this.arg1 as List<*>).isEmpty()) {
                        Logger.isLoggable(3, encoder.tag)
                    }
                    val surfaceInput = encoder.input is SurfaceEncoderInput
                    val codec = encoder.mediaCodec
                    if (surfaceInput && !encoder.flushUnsupported) {
                        codec.flush()
                        encoder.flushed = true
                    } else {
                        codec.stop()
                    }
                }
                // The optional runnable runs before the state is read again, so a change it makes
                // decides the step below.
                val runnable = this.arg2 as Runnable?
                if (runnable != null) {
                    runnable.run()
                }
                // State 7 releases the encoder. Otherwise it resets unless flushed, moves to state
                // 1 and restarts if the state was 5 or 6, pausing again for 6. E.g. state 6 with
                // flushed false: reset, setState(1), start, pause.
                val state = encoder.state
                if (state == 7) {
                    encoder.releaseInternal()
                } else {
                    if (!encoder.flushed) {
                        encoder.reset()
                    }
                    encoder.setState(1)
                    if (state == 5 || state == 6) {
                        encoder.start()
                        if (state == 6) {
                            encoder.pause()
                        }
                    }
                }
                return
            }
            12 -> {
                val registry = this.target as ObserverRegistry
                val observers = registry.observers
                val observer = this.arg2 as ValueObserver
                val executor = this.arg1 as Executor
                // The observer is registered and then queued with the current value on its own
                // executor right away, not only on a later change.
                observers.put(observer, executor)
                val value = registry.currentValue
                executor.execute(IndexedRunnable(observer, 5, value))
                return
            }
            13 -> {
                val executor = this.arg1 as Executor?
                val callback = this.arg2 as EncoderCallback?
                val encoder = (this.target as EncoderCallbackDispatcher).encoder
                // A null callback makes requireNonNull throw, and the catch does not handle that;
                // only a rejected execution is caught and logged with the tag.
                if (encoder.state != 8) {
                    try {
                        Objects.requireNonNull(callback)
                        executor!!.execute(EncoderCallbackRunnable(callback, 1))
                    } catch (e: RejectedExecutionException) {
                        Logger.warn(encoder.tag)
                    }
                }
                return
            }
            14 -> {
                val intent = this.arg1 as Intent?
                val completion = this.arg2 as TaskCompletion?
                val service = this.target as IntentHandlingService
                // The completion is set in finally, so it resolves even when handleIntent throws;
                // the exception still propagates.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion!!.setResult(null)
                }
                return
            }
            15 -> {
                val data: ObservableData = (this.target as ProfileApiAdapter).delegate as MutableObservableData
                val previous = this.arg1 as DataObserver?
                if (previous != null) {
                    data.removeObserver(previous)
                }
                data.observeForever(this.arg2 as DataObserver?)
                return
            }
            16 -> {
                // Passes the manager, context and session on to SessionManager.c.
                val context = this.arg1 as Context?
                val session = this.arg2 as PerformanceSession?
                SessionManager.c(this.target as SessionManager?, context, session)
                return
            }
            17 -> {
                (this.target as DependencyHolder).linkConsumer(this.arg1 as ConsumerNode?, this.arg2 as Map.Entry<*, *>?)
                return
            }
            18 -> {
                // A request already held is declined before it is replaced.
                val callback = (this.target as SurfaceViewRequestHandler).surfaceCallback
                val previous = callback.surfaceRequest
                if (previous != null) {
                    Objects.toString(previous)
                    Logger.isLoggable(3, "SurfaceViewImpl")
                    callback.surfaceRequest.willNotProvideSurface()
                }
                val needsRecreation = callback.needsRecreation
                val request = this.arg1 as SurfaceRequestHandle
                // When recreation is pending, the flag is cleared and this request is declined.
                // Its recreation completer is set to null instead of the request being stored.
                if (needsRecreation) {
                    callback.needsRecreation = false
                    request.willNotProvideSurface()
                    request.recreationCompleter.set(null)
                } else {
                    callback.surfaceRequest = request
                    callback.completionListener = this.arg2 as SurfaceCompletionListener?
                    val resolution = request.resolution
                    callback.targetSize = resolution
                    // surfaceProvided is reset for the new request; if tryToComplete fails, the
                    // holder is given the request's resolution as a fixed size.
                    callback.surfaceProvided = false
                    if (!callback.tryToComplete()) {
                        Logger.isLoggable(3, "SurfaceViewImpl")
                        callback.viewImpl.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight())
                    }
                }
                return
            }
            19 -> {
                val logger = this.target as TelemetryLogger
                val builder = LogEventMessage.newBuilder()
                // copyOnWrite runs before the builder's instance is changed. Kinds 19, 20 and 21
                // differ only in whether the payload, summary or detail is set before logging with
                // arg2 as context.
                builder.copyOnWrite()
                LogEventMessage.setPayload(builder.instance as LogEventMessage, this.arg1 as PayloadRecord?)
                logger.log(builder, this.arg2 as LogContext?)
                return
            }
            20 -> {
                val logger = this.target as TelemetryLogger
                val builder = LogEventMessage.newBuilder()
                builder.copyOnWrite()
                LogEventMessage.setSummary(builder.instance as LogEventMessage, this.arg1 as SummaryRecord?)
                logger.log(builder, this.arg2 as LogContext?)
                return
            }
            21 -> {
                val logger = this.target as TelemetryLogger
                val builder = LogEventMessage.newBuilder()
                builder.copyOnWrite()
                LogEventMessage.setDetail(builder.instance as LogEventMessage, this.arg1 as DetailRecord?)
                logger.log(builder, this.arg2 as LogContext?)
                return
            }
            22 -> {
                // The callable must return a Task. An exception from call() or from the
                // cast fails the completion instead.
                val task = this.target as Callable<*>?
                val executor = this.arg1 as Executor?
                val completion = this.arg2 as TaskCompletion?
                try {
                    (task!!.call() as Task).addOnCompleteListener(executor, CompletionForwarder(completion, 2))
                } catch (e: Exception) {
                    completion!!.setException(e)
                }
                return
            }
            23 -> {
                // Must run on the main thread. The flag is set before the callback is removed from
                // both the capture callbacks and the single-capture list.
                AgeRanges.checkState("Surface update cancellation should only occur on main thread.", RecomposeUtil.isMainThread())
                (this.target as AtomicBoolean).set(true)
                val builder: SessionSetupBuilderBase = this.arg1 as SessionSetupBuilder
                val callbacks = builder.captureSetupBuilder.captureCallbacks
                val callback = this.arg2 as CaptureCallback?
                callbacks.remove(callback)
                builder.singleCaptureCallbacks.remove(callback)
                return
            }
            24 -> {
                // This kind, kind 25 and every remaining kind only forward target and arguments to
                // AFb1vSDK.a, AFd1iSDK.a and AFi1aSDK.d respectively.
                val context = this.arg1 as Context?
                val intent = this.arg2 as Intent?
                AFb1vSDK.a(this.target as AFb1vSDK?, context, intent)
                return
            }
            25 -> {
                val error = this.arg1 as Throwable?
                val message = this.arg2 as String?
                AFd1iSDK.a(this.target as AFd1iSDK?, error, message)
                return
            }
            else -> {
                val event = this.arg1 as AFi1lSDK?
                val runnable = this.arg2 as Runnable?
                AFi1aSDK.d(this.target as AFi1aSDK?, event, runnable)
                return
            }
        }
    }
}
