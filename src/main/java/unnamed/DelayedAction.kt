/*
 * Packs many small deferred tasks into one Runnable: key picks the branch in run, and provider and
 * action are the two captured values that branch casts to the types it needs. The work ranges over
 * scrolling fragments, camera capture callbacks and use cases, audio source state, prompt
 * messages, lazy providers, thread setup, date input errors and GL surfaces. Keys 0 to 28 each
 * have their own branch, and any other key runs provider as a Callable and stores the outcome in
 * action's future. Nothing is checked when the object is built, so a key paired with values of the
 * wrong types fails with ClassCastException only when run is called.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.camera.video.internal.audio.AudioSourceAccessException
import com.google.firebase.perf.metrics.AppStartTrace
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.AccountResponse
import com.ralletix.ui.screen.AccountFragment
import com.ralletix.ui.screen.AdvertDetailsFragment
import java.util.Date
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import android.opengl.EGL14
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.Calendar
import java.util.TimeZone
import androidx.activity.OnBackPressedDispatcher
import com.google.firebase.inject.Provider
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

// Runnable whose body is chosen by [key]; [provider] and [action] hold the captured values.
class DelayedAction(
    val provider: Any?,
    val key: Int,
    val action: Any?,
) : Runnable {

    /**
     * This constructor always yields key 12, so running it sets action as the prompt's help text;
     * start is not kept.
     */
    constructor(provider: PromptMessageHost, start: Int, action: CharSequence) : this(
        provider as Any?,
        12,
        action,
    )

    @Suppress("UNCHECKED_CAST")
    override fun run() {

        // Each branch casts provider and action only here, at run time, so the captured values are
        // read as they are when the task runs, not when it was queued.
        when (key) {

            0 -> {
                val fragment = provider as AboutYouFragment
                val response = action as AboutYouResponse
                // The task can run after the fragment has been detached; in that case it does
                // nothing at all instead of touching the binding.
                if (fragment.isAdded) {
                    val position = (response as AboutYouSectionResponse).sectionPosition
                    // With no section position nothing scrolls; otherwise the value is turned into
                    // an Int and used as an item position, so 3 scrolls to the fourth item.
                    if (position != null) {
                        val intValue = position.toInt()
                        val binding = fragment.binding!!
                        (binding as FragmentAboutYouBinding).scrollContainer.smoothScrollToPosition(intValue)
                    }
                }
            }

            1 -> {
                val fragment = provider as AccountFragment
                val response = action as AccountResponse
                if (fragment.isAdded) {
                    val position = (response as AccountSectionResponse).sectionPosition
                    if (position != null) {
                        // Here the value is a vertical pixel offset passed to smoothScrollTo with
                        // x 0, unlike key 0 where it is an item position.
                        val intValue = position.toInt()
                        val binding = fragment.binding!!
                        (binding as FragmentAccountBinding).scrollContainer.smoothScrollTo(0, intValue)
                    }
                    // The feature highlight runs whenever the fragment is added, even when there
                    // was no position to scroll to.
                    fragment.highlightFeature()
                }
            }

            2 -> {
                val fragment = provider as AdvertDetailsFragment
                val runnable = action as Runnable
                if (fragment.isAdded) {
                    runnable.run()
                }
            }

            3 -> (provider as android.view.View).onVirtualViewTranslationResponses(action as LongSparseArray<android.view.translation.ViewTranslationResponse>)

            4 -> {
                val target = provider as PointerEventSnapshot
                (action as ObjectAdapter).cleanUpHits(target)
            }

            5 -> {
                val runnable = action as Runnable
                val target = provider as NextTaskScheduler
                try {
                    // The finally block makes scheduleNext run even when the runnable throws, so
                    // the next task is still scheduled; the exception still propagates afterwards.
                    runnable.run()
                } finally {
                    target.scheduleNext()
                }
            }

            6 -> {
                val trace = provider as AppStartTrace
                val metric = (action as AppStartTrace.MetricBuilder).build()
                // The metric is built when the task runs and logged with the FOREGROUND_BACKGROUND
                // process state.
                trace.transportManager.log(metric, AppStartTrace.ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            7 -> {
                val recorder = provider as RecorderAudioState
                // Every error is logged, but only an AudioSourceAccessException is handed to the
                // recorder; other throwables end at the log.
                Log.e("Recorder", action.toString())
                val error = action as Throwable
                if (error is AudioSourceAccessException) {
                    recorder.onAudioSourceError(error)
                }
            }

            8 -> {
                val source = provider as AudioSourceState
                val state = source.state
                // In states 0 and 1 the buffer provider is swapped, and only when it differs so
                // the same one is not reset twice; state 2 throws; any other state leaves
                // everything as it is.
                if (state != 0 && state != 1) {
                    if (state == 2) {
                        throw AssertionError("AudioSource is released")
                    }
                } else {
                    val callback = action
                    if (source.bufferProvider != callback) {
                        source.resetBufferProvider(callback)
                    }
                }
            }

            9 -> {
                val completer = action as CallbackToFutureAdapter.Completer<Any?>
                val source = provider as AudioSourceState
                try {
                    val state = source.state
                    // Release work runs only from states 0 or 1 and ends in state 3; from any
                    // other state nothing is released, but the completer still gets null, so the
                    // future always completes.
                    if (state == 0 || state == 1) {
                        source.resetBufferProvider(null)
                        source.audioStream.release()
                        source.silentAudioStream.release()
                        source.stopSendingAudio()
                        source.setState(3)
                    }
                    completer.set(null)
                } catch (throwable: Throwable) {
                    // A failure during release completes the future exceptionally rather than
                    // escaping the runnable.
                    completer.setException(throwable)
                }
            }

            10 -> {
                // The amplitude is read when the task runs, so the recorder gets the latest value,
                // not one captured earlier.
                val value = (provider as AudioSourceState).audioAmplitude
                (action as RecorderAudioState).audioAmplitude = value
            }

            11 -> {
                val model = (provider as PromptMessageHost).model
                // Keys 11 and 12 both create the messages object on first use, so an error and a
                // help text set later land on the same object.
                if (model.messages == null) {
                    model.messages = PromptMessages()
                }
                model.messages!!.setError(action as PromptError)
            }

            12 -> {
                val model = (provider as PromptMessageHost).model
                if (model.messages == null) {
                    model.messages = PromptMessages()
                }
                model.messages!!.setHelp(action as CharSequence)
            }

            13 -> {
                val listeners = (provider as CaptureCallbackOwner).captureCallbacks
                val set = listeners.callbacks
                val callback = action as CameraCaptureCallback
                // The callback is dropped from both the callback set and the executor map so
                // neither keeps a reference to it.
                set.remove(callback)
                listeners.callbackExecutors.remove(callback)
            }

            14 -> {
                val control = provider as androidx.camera.camera2.internal.Camera2CameraControlImpl
                val future = control.updateSessionConfigAsync()
                val executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                // The completer gets the outcome of the session config update unchanged, via an
                // identity transform run on the completing thread.
                androidx.camera.core.impl.utils.futures.Futures.propagateTransform(future, { it }, action as CallbackToFutureAdapter.Completer<Void?>, executor)
            }

            15 -> (provider as CameraCaptureCallback).onCaptureCompleted(0, action as CameraCaptureResult)

            16 -> (provider as CameraCaptureCallback).onCaptureFailed(0, action as CameraCaptureFailure)

            17 -> {
                val processor = provider as CaptureResultListeners
                // Listeners that return true are collected and removed after the loop, so the
                // collection is not changed while it is being iterated.
                val completed = HashSet<CaptureResultListener>()
                val listeners = processor.listeners
                for (listener in listeners) {
                    if (listener.onCaptureResult(action as TotalCaptureResult)) {
                        completed.add(listener)
                    }
                }
                if (completed.isNotEmpty()) {
                    listeners.removeAll(completed)
                }
            }

            18 -> {
                val camera = provider as CameraUseCaseTracker
                val info = camera.pendingUseCase
                val completer = action as CallbackToFutureAdapter.Completer<Boolean>
                // With no pending use case the answer is false; otherwise it is whether that use
                // case's id is currently attached.
                if (info == null) {
                    completer.set(false)
                } else {
                    val id = camera.useCaseId(info)
                    completer.set(camera.useCaseAttachState.isUseCaseAttached(id))
                }
            }

            19 -> {
                (provider as Surface).release()
                (action as SurfaceTexture).release()
            }

            20 -> {
                val camera = provider as CameraUseCaseTracker
                val useCase = action as String
                camera.debugLog("Use case $useCase INACTIVE")
                val useCases = camera.useCaseAttachState.attachInfo
                // The use case is marked inactive, and its entry is dropped only when it is also
                // not attached, so an attached use case stays tracked; the session config is
                // updated either way.
                if (useCases.containsKey(useCase)) {
                    val state = useCases[useCase] as UseCaseAttachInfo
                    state.active = false
                    if (!state.attached) {
                        useCases.remove(useCase)
                    }
                }
                camera.updateCaptureSessionConfig()
            }

            21 -> {
                val activity = provider as ComponentActivity
                val dispatcher = action as OnBackPressedDispatcher
                // The observer is registered on the activity's lifecycle, so it receives that
                // lifecycle's events from then on.
                val observer = BackInvokerObserver(dispatcher, 0, activity)
                activity.lifecycle.addObserver(observer)
            }

            22 -> {
                val optionalProvider = provider as DeferredProvider<Any?>
                val value = action as Provider<Any?>
                // A second provide throws here; otherwise the handler is taken and cleared and the
                // delegate set under one lock, then the handler is called outside the lock.
                if (optionalProvider.delegate != DeferredProvider.NOT_SET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = value
                    pending
                }
                handler?.handle(value)
            }

            23 -> {
                val set = provider as LazyProviderSet
                val value = action as Provider<*>
                synchronized(set) {
                    // Under the set's lock a provider is queued until the real set exists, and
                    // after that it is resolved with get and added at once.
                    if (set.actualSet == null) {
                        set.providers.add(value)
                    } else {
                        set.actualSet!!.add(value.get())
                    }
                }
            }

            24 -> {
                val listener = action as FutureResultListener
                val source = provider as FutureSource
                try {
                    // get blocks until the future is done; execution and interrupt failures go to
                    // onError, while other exceptions escape run.
                    listener.onResult(source.future.get())
                } catch (exception: ExecutionException) {
                    listener.onError(exception)
                } catch (exception: InterruptedException) {
                    listener.onError(exception)
                }
            }

            25 -> {
                val factory = provider as ThreadSetup
                // Priority and thread policy are applied to the current thread first, so the
                // wrapped runnable runs with them.
                Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (action as Runnable).run()
            }

            26 -> {
                val watcher = provider as DateInputWatcher
                val layout = watcher.textInputLayout
                val context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces are swapped for non-breaking spaces so the expected format and the
                // example date do not wrap across lines.
                val useFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (action as String).replace(' ', '\u00a0'),
                )
                val example = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example uses the current time formatted with the watcher's date format,
                // giving a three-line error: invalid format, expected format, example.
                val timeInMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                val date = Date(timeInMillis)
                val formattedDate = watcher.dateFormat.format(date).replace(' ', '\u00a0')
                layout.error = invalidFormat + "\n" + useFormat + "\n" + String.format(example, formattedDate)
                watcher.textInputLayout.error
                // The callback runs after the error text is already shown on the layout.
                watcher.onInvalidDate.run()
            }

            27 -> {
                val processor = provider as SurfaceProcessorState
                val output = action as SurfaceOutput
                val executor = processor.glExecutor
                val closeListener = SurfaceOutputCloseListener(processor, output)
                // getSurface installs the close listener; if the output is already closed the
                // listener is called right away.
                val surface = output.getSurface(executor, closeListener)
                val renderer = processor.renderer
                // Both checks throw unless the renderer is initialized and this is its GL thread,
                // before any map is touched.
                renderer.checkInitializedOrThrow(true)
                renderer.checkGlThreadOrThrow()
                val surfaces = renderer.outputSurfaces
                // A new surface is stored with EGL_NO_SURFACE as its value, and an existing entry
                // is kept as it is.
                if (!surfaces.containsKey(surface)) {
                    surfaces.put(surface, EGL14.EGL_NO_SURFACE)
                }
                // The output is mapped to its surface so the close listener can later find it.
                processor.outputs.put(output, surface)
            }

            28 -> {
                val processor = provider as SurfaceProcessorState
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                renderer.checkInitializedOrThrow(true)
                renderer.checkGlThreadOrThrow()
                // The texture is bound to the renderer's texture name and sized to the request, so
                // 1920x1080 gives a 1920x1080 buffer.
                val texture = SurfaceTexture(renderer.textureName)
                val request = action as SurfaceRequest
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val releaseCallback = SurfaceReleaseCallback(processor, texture, surface)
                request.provideSurface(surface, processor.glExecutor, releaseCallback)
                // Frame callbacks are posted to the GL handler so frames are handled on the GL
                // thread.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }

            else -> {
                // Fallback for any other key: the call's result or thrown exception is stored in
                // the task's future.
                val callable = provider as Callable<*>
                val task = action as SettableResult
                try {
                    val result = callable.call()
                    task.future.set(result)
                } catch (exception: Exception) {
                    task.future.setException(exception)
                }
            }
        }
    }
}
