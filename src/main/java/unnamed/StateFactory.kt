/*
 * Reuses the given state when its value equals the new one; otherwise creates a SnapshotState.
 */
package unnamed

public class StateFactory<T>(function: () -> T) : StateFactoryBase<T>(function) {
    override fun createState(value: T?, state: State<T?>?): State<T?> {
        if (state == null || state.value != value) return SnapshotState(value)
        return state
    }
}
