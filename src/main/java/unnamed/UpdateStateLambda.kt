/*
 * Replaces the timestamp held in a state holder. Any existing value is first wrapped in
 * ArgsWrapper9, passed to the optional updater and cleared. A new TimestampValue is then passed to
 * the updater and stored, so the updater always sees the old value before the new one.
 */
package unnamed

class UpdateStateLambda(
    private val state: l91<TimestampValue?>,
    private val timestamp: Long,
    private val updater: StateUpdater?
) {
    /** Updates the [state] with the given [timestamp] */
    suspend operator fun invoke() {

        state.value?.let {
            val currentState = ArgsWrapper9(it)
            if (null != updater) {
                updater.update(currentState)
            }

            state.value = null
        }


        val newState = TimestampValue(timestamp)

        if (null != updater) {
            updater.update(newState)
        }

        state.value = newState
        return
    }
}
