/*
 * Resets the held state's items to their default and ignores the passed target.
 */
package unnamed

internal class DefaultStateSetter(private val state: StateHolder) : suspend (StateHolder) -> Unit {
    override suspend fun invoke(target: StateHolder) {
        state.items = ItemsState.DEFAULT
    }
}
