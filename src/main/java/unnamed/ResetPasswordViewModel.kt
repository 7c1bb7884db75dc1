package unnamed

import androidx.lifecycle.MutableLiveData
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
}
