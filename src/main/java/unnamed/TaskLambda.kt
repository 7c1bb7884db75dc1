package unnamed

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The registration screen's activity result, run on its helper: the social sign-in that was
 * started has come back, so it is no longer pending and the screen is drawn again.
 */
class TaskLambda(
    val requestCode: Int,
    val helper: AccountViewModelDelegate,
    val data: Intent?,
    completion: Continuation<Unit>?,
    val kind: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val draft = helper.draft as? RegistrationFormState2 ?: return
        draft.socialPending = false
        helper.render(null)
    }
}
