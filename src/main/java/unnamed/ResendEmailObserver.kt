/*
 * Turns resend-email screen states into UI work, sharing a single fragment between two observer
 * modes. Mode 0 only feeds successful item lists to the fragment's adapter. Any other mode closes
 * the fragment after a sent or resent state, posting an event first, and shows a snackbar for an
 * error state. Both modes hide the loading indicator before looking at the state, so states
 * matching no branch only clear the spinner.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.ralletix.spareroomuk.R

// Observes the fragment's states; mode 0 fills the list, any other mode handles resending the confirmation email.
class ResendEmailObserver(
    private val fragment: ResendEmailFragment,
    private val mode: Int
) : StateObserver2<ResendEmailState> {
    override fun onChanged(state: ResendEmailState) {
        when (mode) {
            0 -> {
                fragment.showLoading(false)
                if (state is ResendEmailSuccessState) {
                    fragment.adapter.submitItems(state.items, null)
                }
            }
            else -> {
                fragment.showLoading(false)
                val isSent = state is ResendEmailSentState
                if (isSent) {
                    // The event is sent before close() runs; a sent state produces a plain
                    // navigate-up with no message.
                    fragment.eventChannel.value.send(NavigateUpEvent)
                    fragment.close()
                } else if (state is ResendEmailResentState) {
                    fragment.eventChannel.value.send(ShowMessageEvent(fragment.getStringRes(R.string.confirmation_email_resent)))
                    fragment.close()
                } else if (state is ResendEmailErrorState) {
                    // The error translator receives a fixed fallback message, and the snackbar
                    // shows whatever message the resulting error state carries.
                    val error = fragment.errorTranslator.toErrorState(
                        state.error,
                        message = fragment.getStringRes(R.string.failed_to_resend_confirmation_email))
                    // Requires the fragment's view binding to still exist; the !! throws if an
                    // error state arrives after the binding is cleared.
                    val coordinator: CoordinatorLayout = fragment.binding!!.coordinator
                    showSnackbar(coordinator, error.message)
                }
            }
        }
    }
}
