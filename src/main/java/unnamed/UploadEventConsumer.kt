/*
 * Casts each incoming value to PhotoUploadState and sends it to the fragment's upload handler when
 * attack is 0, and to its delete handler otherwise.
 */
package unnamed

internal class UploadEventConsumer(
    private val fragment: mealSelectionDialog,
    private val attack: Int
) : EventConsumer2 {

    override fun accept(value: Any?) {
        val event = value as PhotoUploadState
        when (attack) {
            0 -> fragment.acceptUploadEvent(event)
            else -> fragment.acceptDeleteEvent(event)
        }
    }

}
