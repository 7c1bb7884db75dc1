/*
 * Runs the block with isLoading true; finally resets it even if the block throws or is cancelled.
 */
package unnamed

class LoadingWrapper(
    private val state: LoadingState,
    private val block: suspend (LoadScope) -> Unit,
) {
    suspend operator fun invoke(receiver: LoadScope) {
        state.isLoading.value = true
        try {
            block(receiver)
        } finally {
            state.isLoading.value = false
        }
    }
}
