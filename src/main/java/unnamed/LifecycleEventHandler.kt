/*
 * Runs one of four behaviours on each lifecycle event, chosen by kind, casting target and extra to
 * the types that behaviour needs. Kind 0 binds a back dispatcher to an activity on create. Kind 1
 * marks a fragment back-stack entry complete on resume or destroy. Kind 2 drives a MapView through
 * the lifecycle and stores the last event. Any other kind pauses or resumes a job's dispatch queue
 * by comparing the owner's state with a minimum state. A kind paired with the wrong argument types
 * fails with a ClassCastException at the first event.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import com.google.android.gms.maps.MapView

class LifecycleEventHandler(val target: Any, val kind: Int, val extra: Any) : LifecycleObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: LifecycleEvent) {
        when (kind) {
            0 -> {
                val dispatcher = target as OnBackDispatcher
                val activity = extra as ComponentActivity
                if (event == LifecycleEvent.ON_CREATE) {
                    // The invoker is bound only on create; refresh then reapplies the current
                    // enabled flag through it.
                    dispatcher.invoker = BackDispatcherFactory.instance.dispatcherFor(activity)
                    dispatcher.refresh(dispatcher.enabled)
                }
            }

            1 -> {
                val navigator = target as FragmentNavigator
                val entry = extra as FragmentStateEntry
                // On resume only entries still on the back stack are completed; on destroy the
                // entry is completed regardless.
                if (event == LifecycleEvent.ON_RESUME && (navigator.state().backStack.flow.getValue() as List<*>).contains(entry)) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        entry.toString()
                        owner.toString()
                    }
                    navigator.state().markComplete(entry)
                }
                if (event == LifecycleEvent.ON_DESTROY) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        entry.toString()
                        owner.toString()
                    }
                    navigator.state().markComplete(entry)
                }
            }

            2 -> {
                val previousState = target as MutableState
                val view = extra as MapView
                event.targetState()
                when (event) {
                    LifecycleEvent.ON_CREATE -> {
                        // When the stored previous event is ON_STOP, creation with a new Bundle is
                        // skipped.
                        if (previousState.getValue() != LifecycleEvent.ON_STOP) {
                            view.b(Bundle())
                        }
                    }
                    LifecycleEvent.ON_START -> {
                        // Start and resume both schedule a SwitchingTask on the view's d, told
                        // apart by 0 and 1.
                        val d = view.d
                        d.schedule(null, SwitchingTask(d, 0))
                    }
                    LifecycleEvent.ON_RESUME -> {
                        val d = view.d
                        d.schedule(null, SwitchingTask(d, 1))
                    }
                    LifecycleEvent.ON_PAUSE -> {
                        val d = view.d
                        val a = d.delegate
                        // With a delegate, pause and stop go to it; without one, queued tasks are
                        // trimmed, with 5 for pause and 4 for stop.
                        if (a != null) a.onPause()
                        else d.trimTasks(5)
                    }
                    LifecycleEvent.ON_STOP -> {
                        val d = view.d
                        val a = d.delegate
                        if (a != null) a.onStop()
                        else d.trimTasks(4)
                    }
                    LifecycleEvent.ON_DESTROY -> {
                    }
                    else -> throw IllegalStateException()
                }
                // Every handled event, ON_DESTROY included, is stored so that the next ON_CREATE
                // can check for ON_STOP; unhandled events throw before reaching this line.
                previousState.setValue(event)
            }

            else -> {
                val job = target as JobAwareCollector
                val parentJob = extra as Job
                // A destroyed owner cancels the parent job and finishes the collector, and the
                // queue is left untouched.
                if (owner.lifecycle().currentState() == LifecycleState.DESTROYED) {
                    parentJob.cancel(null)
                    job.finish()
                } else {
                    val compareTo =
                        owner.lifecycle().currentState().compareTo(job.minState)
                    val c = job.dispatchQueue
                    // A negative comparison means the current state is ordered before minState, so
                    // dispatching is paused.
                    if (compareTo < 0) {
                        c.paused = true
                    } else if (c.paused) {
                        if (c.finished) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        c.paused = false
                        c.drainQueue()
                    }
                }
            }
        }
    }
}
