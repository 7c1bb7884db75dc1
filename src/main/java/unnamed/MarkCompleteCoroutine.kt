/*
 * Runs the wrapped suspend transform on preferences, then sets frozen to true on the returned
 * object.
 */
package unnamed

class MarkCompleteCoroutine(
    private val function: suspend (MutablePreferences) -> MutablePreferences
) {

    suspend operator fun invoke(receiver: MutablePreferences): MutablePreferences {
        return function(receiver).apply { frozen.set(true) }
    }
}
