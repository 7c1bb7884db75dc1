/*
 * resend runs the DAO call on the IO dispatcher inside the owner's scope and posts the outcome to
 * resendStatus. observeResendEmail exposes that result to lifecycle owners.
 * observeConfirmEmailStatus maps the session LiveData to whether the email is confirmed.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.ralletix.ui.screen.SheetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Backs the confirm-email sheet: resends the confirmation email in the owner's [scope] and
 * follows whether the signed-in user's email is confirmed.
 */
class ConfirmEmailManager(
    private val scope: CoroutineScope,
    private val sessionManager: SessionManager,
    private val builder: ConfirmEmailBuilder,
    private val accountDao: AccountDao,
) {
    private val resendStatus = MutableLiveData<SheetResult<Boolean>>()

    fun resend() {
        scope.launch {
            // Any throwable from the DAO call becomes a SheetResult.Error instead of propagating
            // to the scope.
            val result = runCatching { withContext(Dispatchers.IO) { accountDao.resendConfirmationEmail() } }
            // The value is set after withContext returns to the launching context. setValue must
            // run on the main thread, so the scope has to dispatch there.
            resendStatus.value = result.fold(
                onSuccess = { SheetResult.Success(true) },
                onFailure = { SheetResult.Error(it) },
            )
        }
    }

    fun observeResendEmail(owner: LifecycleOwner, observer: Observer<SheetResult<Boolean>>) {
        resendStatus.observe(owner, observer)
    }

    fun observeConfirmEmailStatus(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        // A null session counts as not confirmed. Each call creates a new mapped LiveData and
        // observer.
        sessionManager.sessionLiveData.map { it?.isEmailConfirmed() == true }.observe(owner) { observer(it) }
    }
}
