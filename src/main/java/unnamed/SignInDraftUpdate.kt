package unnamed

import com.ralletix.viewmodel.EmailSignInViewModel
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The email sign-in form's state holder, as its text watcher updates it. */
val EmailSignInViewModel.store: EmailSignInRepository get() = repository

/** The credentials being typed, once the form has a draft. */
val EmailSignInRepository.draft: SignInEvent? get() = user

private val draftUpdates = WeakHashMap<EmailSignInRepository, Job>()

/** Stops the draft update still running, so only the newest text reaches the draft. */
fun EmailSignInRepository.cancelJob() {
    draftUpdates.remove(this)?.cancel()
}

fun EmailSignInRepository.launchJob(update: DraftUpdateSuspendLambda) {
    draftUpdates[this] = scope.launch { update.run() }
}

/** Puts the typed [email] and [password] in the sign-in draft and keeps it in the saved state. */
@Suppress("UNUSED_PARAMETER")
class DraftUpdateSuspendLambda(
    private val store: EmailSignInRepository,
    private val email: String?,
    private val password: String?,
    completion: Any?,
    kind: Int,
) {
    fun run() {
        val draft = SignInEvent(email, password)
        store.user = draft
        store.savedStateHandle["savedDraft"] = draft
    }
}
