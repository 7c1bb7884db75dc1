package unnamed

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The card check Stripe ran in its own screen, read from the screen's result: the confirmed payment
 * is submitted again as the top-up's payment.
 */
class ActivityResultAction(
    private val helper: TopUpViewModel,
    private val requestCode: Int,
    private val intent: Intent?,
    private val continuation: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? = suspend {
        val paymentId = (helper.stripeHelper as AdvertRepository).awaitPaymentId(requestCode, intent)
        helper.submitTopUp(paymentId)
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
