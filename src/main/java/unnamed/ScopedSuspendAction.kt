package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs the action and always removes its key from the runner afterwards, also when the action fails.
fun scopedActionBlock(
    action: ScopedSuspendAction,
    runner: ScopedActionRunner,
    key: ActionKey
): suspend CoroutineScope.() -> Unit = {
    try {
        // The key is removed after the action returns, throws or is cancelled, so a failed action
        // never stays registered as active.
        action.run()
    } finally {
        runner.activeActions.remove(key)
    }
}
