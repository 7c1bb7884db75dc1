package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The reset-password screen's logic: the email draft, the request through [api], and where it goes next. */
class ResetPasswordViewModel(
    scope: CoroutineScope,
    val api: Any?,
    val strings: Any?,
) : BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    var draft: Any? = null

    fun render() = setState(draft)

    fun navigate(target: Any) = sendEvent(target)

    /** Runs one of the screen's decompiled suspend tasks in this handler's scope. */
    fun accept(task: (Continuation<Any?>) -> Any?) = launch({ suspendCoroutineUninterceptedOrReturn<Any?> { task(it) } })
}
