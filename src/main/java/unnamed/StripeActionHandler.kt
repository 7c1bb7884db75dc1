/*
 * Base for handlers that fetch a Stripe intent by client secret and wait for it to settle.
 * Subclasses supply the fetch calls. retrieveWithRetry uses the polling fetch for WeChat Pay and
 * UPI and the plain fetch otherwise. It fetches again after a backoff delay while the intent still
 * requires action, or is a card intent with status code 2. When retries run out, a still-pending
 * intent is returned only if its next action is 3DS2; otherwise MaxRetryReachedException is
 * thrown.
 */
package unnamed

import android.content.Context
import com.stripe.android.core.exception.MaxRetryReachedException
import kotlin.coroutines.CoroutineContext

internal abstract class StripeActionHandler(
    context: Context,

    val paymentRepository: DependencyProvider,

    val stripeApi: j92,
    val logger: LogSink,
    val workContext: CoroutineContext
) {

    val tokenStore =
        FailureReasonResolver(
            context,
            2
        )

    /**
     * Supplies the delay to wait before each retry.
     */
    val retryPolicy = RetryBackoff()

    suspend fun StripeIntentRequest.retrieveWithRetry(
        clientSecret: String,
        paymentRequestOptions: gn
    ): StripeIntentRequest {
        // Allows at most two fetches after the first. Counts 3 and 2 each cause one delay and one
        // fetch, with delays asked for 3 then 2, and the loop stops once the count reaches 1.
        var retryCount = 3

        var retrieved = if (this.isWalletPayment()) {
            retrieveAndPoll(
                clientSecret,
                paymentRequestOptions,
                PAYMENT_METHOD_TYPES
            )
        } else {
            retrieveWithoutPoll(clientSecret,  paymentRequestOptions,
                PAYMENT_METHOD_TYPES
            )
        }

        // A null fetch result fails at once with IllegalArgumentException instead of being
        // retried.
        var stripeIntentRequest = retrieved ?: throw IllegalArgumentException("Required value was null.")

        do {
            val shouldRetry = stripeIntentRequest.requiresAction() ||
                (stripeIntentRequest.statusCode() == 2 && stripeIntentRequest.paymentMethod()?.type ==
                    ParcelableMeta.Card)
            if (!shouldRetry || retryCount <= 1) {
                break
            }

            val retryDelaySecs = retryPolicy.delayFor(retryCount)

            CoroutineUtils3.b(retryDelaySecs)

            retryCount--
            val refreshed = if (this.isWalletPayment()) {
                retrieveAndPoll(
                    clientSecret,
                    paymentRequestOptions,
                    PAYMENT_METHOD_TYPES
                )
            } else {
                retrieveWithoutPoll(clientSecret,  paymentRequestOptions,
                    PAYMENT_METHOD_TYPES
                )
            }
            stripeIntentRequest = refreshed ?: throw IllegalArgumentException("Required value was null.")

        } while (true)

        return if (!stripeIntentRequest.requiresAction() || stripeIntentRequest.nextActionData() is Use3DS2Params) {
            stripeIntentRequest
        } else {
            throw MaxRetryReachedException()
        }
    }

    abstract suspend fun retrieveWithoutPoll(
        clientSecret: String,
        paymentRequestOptions: gn,
        expandFields: List<String>
    ): StripeIntentRequest?

    abstract suspend fun retrieveAndPoll(
        clientSecret: String,
        paymentRequestOptions: gn,
        expandFields: List<String>
    ): StripeIntentRequest?

    abstract suspend fun fetchPaymentIntent(
        clientSecret: String,
        paymentRequestOptions: gn,
        id: String
    ): StripeIntentRequest?

    abstract fun buildResult(
        clientSecret: StripeIntentRequest,
        paymentRequestCode: Int,
        stripeRequest: String
    ): ActionResult

    companion object {
        val PAYMENT_METHOD_TYPES = listOf("payment_method")

        /**
         * Only WeChat Pay and UPI return true; a null payment method falls through to the plain
         * fetch.
         */
        fun StripeIntentRequest.isWalletPayment(): Boolean {
            val paymentMethod = this.paymentMethod()
            return paymentMethod?.type == ParcelableMeta.WeChatPay ||
                paymentMethod?.type == ParcelableMeta.Upi
        }
    }
}
