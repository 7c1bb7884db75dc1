package unnamed

import kotlin.coroutines.Continuation

/** Logs on with the event's credentials and keeps the answer in the repository. */
class SubmitSignInAction(val event: SignInEvent, val repository: EmailSignInRepository, continuation: Continuation<*>?) {

    suspend operator fun invoke() {
        repository.user = event
        val response = repository.accountDao.login(event.email, event.password, null)
        repository.response = response
        repository.signInResult.postValue(response)
    }
}
