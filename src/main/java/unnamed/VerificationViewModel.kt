/*
 * The verification screen's view model, holding its dependencies and a VerificationFlow that reads
 * the verified status from the session.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The account verification screen's view model. */
class VerificationViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val sessionManager: SessionManager2,
    val scheduler: Scheduler,
    val accountDao: AccountDao,
) : AndroidViewModel(application) {
    /**
     * This flow starts false and changes only when update() is called.
     */
    val flow = VerificationFlow(sessionManager)
}
