/*
 * Passes block to repeatOnLifecycle with the owner's lifecycle and STARTED.
 */
package unnamed

class RepeatOnLifecycleBlock(
    val owner: LifecycleHost,
    val block: suspend (ScopeHandle) -> Unit
) {
    suspend fun run() {
        AppContext.repeatOnLifecycle(owner.lifecycle, LifecycleState.STARTED, block)
    }
}
