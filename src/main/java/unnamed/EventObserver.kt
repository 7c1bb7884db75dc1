/*
 * Handles values posted for a BiometricAuthFragment, branching on kind. Kind 0 passes a
 * ResultEvent2's items to the fragment's adapter. Any other kind answers a BiometricsUpdatedEvent
 * by sending a biometrics-updated message and then dismissing biometrics. Other event types are
 * ignored.
 */
package unnamed

import com.ralletix.spareroomuk.R

class EventObserver(
    val owner: BiometricAuthFragment,
    val kind: Int
) : StateObserver2 {
    override fun accept(value: Any?) {
        // A null value, or one that is not an Event2, throws at this cast.
        val event = value as Event2
        when (kind) {
            0 -> {
                if (event is ResultEvent2)
                    owner.adapter.submitList(event.items, null)
            }
            else -> {
                if (event is BiometricsUpdatedEvent) {
                    owner.sharedViewModel
                        .sendEvent(
                            ShowMessageEvent(owner.getString(R.string.biometrics_updated))
                        )
                    owner.dismissBiometrics()
                }
            }
        }
    }
}
