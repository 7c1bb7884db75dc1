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
     * Always routes run() to branch 12.
     */
    constructor(provider: wC, start: Int, action: CharSequence) : this(
        provider,
        12,
        action,
    )

    @Suppress("UNCHECKED_CAST")
    override fun run() {

        // key picks the branch. provider and action must have the types that branch casts to, or
        // the cast throws ClassCastException. An unknown key falls to the Callable branch.
        when (key) {

            0 -> {
                val fragment = provider as AboutYouFragment
                val response = action as AboutYouResponse
                // Scrolls only while p0() holds. A null sectionPosition leaves the scroll as it
                // is, and a null binding throws.
                if (fragment.p0()) {
                    val position = (response as AboutYouSectionResponse).sectionPosition
                    if (position != null) {
                        val intValue = position.toInt()
                        val binding = fragment.binding!!
                        (binding as FragmentAboutYouBinding).scrollContainer.k0(intValue)
                    }
                }
            }

            1 -> {
                val fragment = provider as AccountFragment
                val response = action as AccountResponse
                if (fragment.p0()) {
                    val position = (response as AccountSectionResponse).sectionPosition
                    if (position != null) {
                        val intValue = position.toInt()
                        val binding = fragment.binding!!
                        (binding as FragmentAccountBinding).scrollContainer.k0(intValue)
                    }
                    // Runs whenever p0() holds, with or without a position.
                    fragment.F0()
                }
            }

            2 -> {
                val fragment = provider as AdvertDetailsFragment
                val runnable = action as Runnable
                if (fragment.o0()) {
                    runnable.run()
                }
            }

            3 -> uj.a(provider as yj, action as LongSparseArray<*>)

            4 -> {
                val target = provider as G90
                (action as vL0).e(target)
            }

            5 -> {
                val runnable = action as Runnable
                val target = provider as Wo
                try {
                    runnable.run()
                } finally {
                    // target.a() runs even if the runnable throws.
                    target.a()
                }
            }

            6 -> {
                val trace = provider as AppStartTrace
                val metric = (action as AppStartTrace.MetricBuilder).build()
                trace.transportManager.log(metric, AppStartTrace.ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            7 -> {
                val recorder = provider as YF1
                CC2.v("Recorder")
                val error = action as Throwable
                if (error is AudioSourceAccessException) {
                    (recorder.e as TW).a(error)
                }
            }

            8 -> {
                val source = provider as AudioSource
                val state = yJ.F(source.g)
                // State 2 throws. States 0 and 1 attach the callback. Any other state does
                // nothing.
                if (state != 0 && state != 1) {
                    if (state == 2) {
                        throw AssertionError("AudioSource is released")
                    }
                } else {
                    val callback = action as bj0
                    // Attached only if it differs from the current one.
                    if (source.l != callback) {
                        source.b(callback)
                    }
                }
            }

            9 -> {
                val completer = action as aJ
                val source = provider as AudioSource
                try {
                    val state = yJ.F(source.g)
                    // Teardown happens only in states 0 or 1. The completer is completed in every
                    // case, with null or with the thrown error.
                    if (state == 0 || state == 1) {
                        source.b(null)
                        source.e.a()
                        source.d.a()
                        source.e()
                        source.d(3)
                    }
                    completer.b(null)
                } catch (throwable: Throwable) {
                    completer.d(throwable)
                }
            }

            10 -> {
                val value = (provider as AudioSource).t
                ((action as YF1).i as NG1).X = value
            }

            11 -> {
                val model = (provider as wC).a1
                // Created lazily on first use.
                if (model.b == null) {
                    model.b = DC()
                }
                model.b.F(action as zC)
            }

            12 -> {
                val model = (provider as wC).a1
                if (model.b == null) {
                    model.b = DC()
                }
                model.b.E(action as CharSequence)
            }

            13 -> {
                val listeners = (provider as sJ).x0
                val set = listeners.b as HashSet<Any?>
                val callback = action as TJ
                // The callback has to be removed from both the set and the map.
                set.remove(callback)
                (listeners.c as ArrayMap<Any?, Any?>).remove(callback)
            }

            14 -> {
                val control = provider as sJ
                val sessionId = control.k()
                val future = ZO0.H(nJ(control, sessionId))
                val executor = qk2.s()
                ZO0.Y(true, future, action as aJ, executor)
            }

            15 -> (provider as TJ).b(action as XJ)

            16 -> (provider as TJ).c(action as e4)

            17 -> {
                val processor = provider as qJ
                // Finished listeners are collected and removed after the loop. Removing them
                // inside the for-each would throw ConcurrentModificationException.
                val completed = HashSet<rJ>()
                val listeners = processor.b as HashSet<rJ>
                for (listener in listeners) {
                    if (listener.b(action as TotalCaptureResult)) {
                        completed.add(listener)
                    }
                }
                if (completed.isNotEmpty()) {
                    listeners.removeAll(completed)
                }
            }

            18 -> {
                val camera = provider as CJ
                val info = camera.s0
                val completer = action as aJ
                // No info means false.
                if (info == null) {
                    completer.b(false)
                } else {
                    val id = CJ.u(info)
                    completer.b(camera.d.d(id))
                }
            }

            19 -> {
                (provider as Surface).release()
                (action as SurfaceTexture).release()
            }

            20 -> {
                val camera = provider as CJ
                val useCase = action as String
                camera.r("Use case $useCase INACTIVE")
                val useCases = camera.d.a
                if (useCases.containsKey(useCase)) {
                    val state = useCases[useCase] as Pn2
                    state.d = false
                    // The entry is dropped only when c is false too. J() runs whether or not the
                    // use case was known.
                    if (!state.c) {
                        useCases.remove(useCase)
                    }
                }
                camera.J()
            }

            21 -> {
                val activity = provider as ComponentActivity
                val dispatcher = action as jf1
                val observer = gT(dispatcher, 0, activity)
                activity.d.F(observer)
            }

            22 -> {
                val optionalProvider = provider as uj1
                val value = action as cD1
                // Fails on a second call, because b no longer holds the uj1.d sentinel.
                if (optionalProvider.b != uj1.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is swapped out under the lock, and handler.b runs after the
                // lock is released.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = value
                    pending
                }
                handler.b(value)
            }

            23 -> {
                val set = provider as WW0
                val value = action as cD1
                synchronized(set) {
                    // While b is null, values are queued in a. After that, value.get() is added
                    // directly.
                    if (set.b == null) {
                        set.a.add(value)
                    } else {
                        set.b.add(value.get())
                    }
                }
            }

            24 -> {
                val listener = action as ue1
                val source = provider as sW
                try {
                    // Both checked failures go to onError. Other exceptions propagate.
                    listener.a(source.d.e)
                } catch (exception: ExecutionException) {
                    listener.onError(exception)
                } catch (exception: InterruptedException) {
                    listener.onError(exception)
                }
            }

            25 -> {
                val factory = provider as J60
                // Priority and policy apply to the current thread before the action runs.
                Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (action as Runnable).run()
            }

            26 -> {
                val watcher = provider as Y22
                val layout = watcher.e
                val context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (action as String).replace(' ', '\u00a0'),
                )
                val example = context.getString(R.string.mtrl_picker_invalid_format_example)
                val timeInMillis = yo2.d().timeInMillis
                val date = Date(timeInMillis)
                val formattedDate = watcher.v.format(date).replace(' ', '\u00a0')
                layout.error = invalidFormat + "\n" + useFormat + "\n" + String.format(example, formattedDate)
                watcher.m0.error
                watcher.l0.a()
            }

            27 -> {
                val processor = provider as sa0
                val output = action as Tb2
                val executor = processor.c
                val closeListener = WK(processor, 1, output)
                // The close listener is installed under output.d. If Z was already set, c() is
                // called right away, outside the lock.
                val closed = synchronized(output.d) {
                    output.Y = executor
                    output.X = closeListener
                    output.Z
                }
                if (closed) {
                    output.c()
                }
                val surface = output.e
                val renderer = processor.a
                renderer.d(true)
                renderer.c()
                val surfaces = renderer.b
                // Each surface is registered only once.
                if (!surfaces.containsKey(surface)) {
                    surfaces.put(surface, Nh1.t)
                }
                processor.h.put(output, surface)
            }

            28 -> {
                val processor = provider as sa0
                processor.i++
                val renderer = processor.a
                renderer.d(true)
                renderer.c()
                val texture = SurfaceTexture(renderer.i)
                val request = action as Zb2
                // The buffer matches the requested width and height.
                texture.setDefaultBufferSize(request.b.width, request.b.height)
                val surface = Surface(texture)
                val releaseCallback = ra0(processor, texture, surface)
                request.b(surface, processor.c, releaseCallback)
                texture.setOnFrameAvailableListener(processor, processor.d)
            }

            else -> {
                val callable = provider as Callable<*>
                val task = action as jz2
                try {
                    // The result or the exception goes to task.e.
                    val result = callable.call()
                    (task.e as db0).j(result)
                } catch (exception: Exception) {
                    (task.e as db0).k(exception)
                }
            }
        }
    }
}
