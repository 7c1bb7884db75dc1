package unnamed

import androidx.lifecycle.LifecycleOwner
import com.ralletix.viewmodel.EmailSignInViewModel

/** Submits the credentials the form holds; nothing is sent before the form has any. */
fun EmailSignInViewModel.login() {
    repository.user?.let { submitSignIn(it) }
}

fun EmailSignInViewModel.handle(event: SignInEvent) {
    repository.user = event
}

fun EmailSignInViewModel.observeSignInResult(owner: LifecycleOwner, observer: (LoginResponse) -> Unit) =
    repository.signInResult.observe(owner) { observer(it) }

fun EmailSignInViewModel.observeSignInAction(owner: LifecycleOwner, observer: (AdvertSearchAction) -> Unit) =
    repository.signInAction.observe(owner) { observer(it) }

fun EmailSignInViewModel.onLoginSuccess() {
    repository.reset()
}

fun EmailSignInViewModel.setNeedConnection(needConnection: Boolean) {
    repository.needConnection = needConnection
}

/** Wrong credentials are the answer the form expects and lets the user retry. */
val LoginResponse.hasExpectedError: Boolean get() = incorrectCredentials
