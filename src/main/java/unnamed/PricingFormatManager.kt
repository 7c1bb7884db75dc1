package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Handler of the price format sheet: keeps the stored price preferences as its [draft], saves a
 * chosen format and tells the screen when it changed.
 */
class PricingFormatManager(
    scope: CoroutineScope,
    val builder: PricingFormatBuilder,
    val userPrefsDao: UserPrefsDao,
) : BaseViewModel2(MutableLiveData(), scope = scope) {

    override val logTag: String = "PricingFormatHandler"

    var draft: Any? = PricePreferences(userPrefsDao)

    val userProperties: UserProperties = UserProperties(analyticsTracker)

    fun sendEffect(effect: Any) = postInfo(effect)

    /** Runs [network] (a task taking its continuation) and hands its result to [onResult]. */
    fun launch(network: (Continuation<Any?>) -> Any?, onResult: (Any?) -> Unit) {
        launchTask(task = { suspendCoroutineUninterceptedOrReturn<Any?> { network(it) } }, onResult = onResult)
    }

    /** The user properties the analytics keep, here the price format shown. */
    class UserProperties(private val tracker: AnalyticsListener) {
        fun setPriceFormat(display: PriceDisplay) {
            tracker.trackEvent("price_format_${display.name.lowercase()}")
        }
    }
}
