package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the signed-in account is verified, as the session last said. */
class VerificationFlow(private val sessionManager: SessionManager) {
    private val verified = MutableStateFlow(false)

    val isVerified: StateFlow<Boolean> get() = verified

    fun update() {
        verified.value = sessionManager.session?.isVerified() ?: false
    }
}
