package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The account screen's handler: its menu actions open screens and the account requests (delete,
 * deactivate) show their outcome; [loading] is the request in progress, null when none runs.
 */
class AccountViewModel8(
    val scope: CoroutineScope,
    val userRepository: SessionManager2,
    val strings: StringProvider,
) {
    val stateHolder = MutableLiveData<Any?>()
    val eventHolder = MutableLiveData<Any?>()

    fun setState(value: Any?) = stateHolder.postValue(value)

    fun sendEvent(event: Any?) = eventHolder.postValue(event)

    val preferences = AccountPreferences(strings.app)

    var loading: Int? = null
        private set

    fun setLoading(loading: Int?) {
        this.loading = loading
        setState(loading)
    }

    fun showMessage(message: String) = sendEvent(ShowMessageEffect(message))

    /** The account request waiting for its outcome, if any. */
    var draft: Any? = null

    /** Drops the waiting request and its loading. */
    fun reset() {
        draft = null
        setLoading(null)
    }

    /** Runs [task] (a compiled suspend block) in [scope]. */
    fun launchTask(task: (Continuation<Any?>) -> Any?) {
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { task(it) } }
    }
}

/** What the account screen remembers on the device: an upgrade was opened, the account was deleted. */
class AccountPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE)

    fun setUpgradeClicked(clicked: Boolean) = preferences.edit().putBoolean("upgrade_clicked", clicked).apply()

    fun setAccountDeleted(deleted: Boolean) = preferences.edit().putBoolean("account_deleted", deleted).apply()
}

/** The account was deleted; [account] is the account that was. */
data class AccountDeleted2(val account: Any?)

/** An account request failed with [message]. */
data class AccountRequestFailed2(val message: String?)
