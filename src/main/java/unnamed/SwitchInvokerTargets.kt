package unnamed

import androidx.lifecycle.viewModelScope
import com.google.common.util.concurrent.ListenableFuture
import com.ralletix.model.business.interests.DraftInterests
import com.ralletix.model.business.interests.Interest
import com.ralletix.viewmodel.EmailSignInViewModel
import com.ralletix.viewmodel.FilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What a finished sign-in gives back. */
typealias SignInResult = LoginResponse

val EmailSignInViewModel.signInHandler: EmailSignInRepository get() = repository

fun EmailSignInRepository.launchAction(block: suspend () -> Unit) = launchTask(null, { block() })

fun SelectionViewModel.submit(block: suspend () -> Unit) = launch({ block() })

/** The interests being added. */
fun DraftInterests.current(): List<Interest> = toAttach

fun Interest.key(): String = uniqueId

/** Lays out the bound views again. */
fun BindingHolder.refresh() {
    root.requestLayout()
}

typealias PendingCall = ListenableFuture<*>

var RequestTracker.currentCall: PendingCall?
    get() = pendingFuture
    set(value) {
        pendingFuture = value
    }

/** Cancels the handler's running query work, so that only the query launched next goes on. */
fun BaseHandler.cancelPending() {
    PendingQueries.cancel(this)
}

fun FilterViewModel.launch(block: suspend (CoroutineScope) -> Unit) = viewModelScope.launch { block(this) }

fun SettingsViewModel.enqueue(task: suspend () -> Any?) = viewModelScope.launch { task() }

typealias RefreshableViewModel = BaseViewModel

/** Posts the screen's refreshing and blocking flags. */
fun BaseViewModel.scaffoldState(isRefreshing: Boolean, isBlocking: Boolean) = postFlags(isRefreshing, isBlocking)

/** The settings screens' shared view model, which takes the screens to go to. */
val SettingsViewModel.filterViewModel: SettingsViewModel get() = this
