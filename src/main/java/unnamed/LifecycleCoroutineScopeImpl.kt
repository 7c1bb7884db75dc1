/*
 * Ties a coroutine context to a lifecycle. The context is cancelled at once if the lifecycle is
 * already DESTROYED when the scope is built, and later on any state event that finds the lifecycle
 * at or before DESTROYED. On that event the listener also removes itself. launchOnLifecycle starts
 * a LaunchBlock in this scope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class LifecycleCoroutineScopeImpl(
    val lifecycle: ModifierState,
    override val coroutineContext: CoroutineContext) : LifecycleEventListener, ContextScope {
    init {
        // A scope created for an already destroyed lifecycle is cancelled straight away
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            TextUtils2.cancel(coroutineContext, null)
        }
    }

    fun launchOnLifecycle(block: Function2<ContextScope, Continuation<Unit>, Any?>): LaunchedJob {
        return DraftScreenKt.launch(this, null, null, LaunchBlock(this, block, null), 3)
    }

    override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        // The check is done in enum order, so any state at or before DESTROYED counts as ended.
        if ((lifecycle.currentState.compareTo(LifecycleState.DESTROYED)) <= 0) {
            lifecycle.removeObserver(this)
            TextUtils2.cancel(coroutineContext, null)
        }
    }
}
