/*
 * Base for Application-bound view models that run work on a scope built from the shared coroutine
 * context and publish flag pairs through their own state holder.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope

abstract class BaseViewModel(
    val app: Application,
    dispatchers: Analytics = Analytics(),
) : BaseViewModel2(
    StateHolder2(),
    scope = CoroutineScope(AppCoroutines.instance.context),
    dispatchers = dispatchers,
) {
    val state = StateHolder2()

    fun launchWork(work: suspend () -> Unit) {
        launch(block = ActionSuspendLambda(work, this, null, 8) as suspend () -> Unit, onError = SwitchInvoker(19, this) as (Throwable) -> Unit)
    }

    fun postFlags(a: Boolean, b: Boolean) {
        // Observers of state receive a LimitedSource tagged 1 wrapping the pair, not the bare
        // flags.
        state.postValue(LimitedSource(1, PostedFlags(a, b)))
    }
}
