package unnamed

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The registration screen's activity result, run on its helper: the social sign-in that was
 * started has come back, so it is no longer pending and the screen is drawn again.
 */
@Suppress("UNUSED_PARAMETER")
fun TaskLambda(
    requestCode: Int,
    helper: AccountViewModelDelegate,
    data: Intent?,
    completion: Continuation<Unit>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val draft = helper.draft as? RegistrationFormState2
    if (draft != null) {
        draft.socialPending = false
        helper.render(null)
    }
}
