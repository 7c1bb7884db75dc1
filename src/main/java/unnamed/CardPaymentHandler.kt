package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.stripe.android.StripeIntentResult
import com.stripe.android.getPaymentIntentResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The card form's payment step: the result of Stripe's next action (e.g. 3-D Secure), which comes
 * back to the fragment as an activity result, and the errors of that step, for the form to observe.
 */
class CardPaymentHandler(private val scope: CoroutineScope, private val stripeHelper: StripeHelper) {
    private val results = LiveEvent<Any?>()

    fun launchCatching(block: suspend () -> Unit, onError: (Throwable) -> Unit): Job = scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** A payment's result: the form succeeds when it went through, else gets the error. */
    suspend fun onActivityResult(requestCode: Int, data: Intent?) {
        val stripe = stripeHelper.stripe
        if (data == null || !stripe.isPaymentResult(requestCode, data)) return
        val result = stripe.getPaymentIntentResult(requestCode, data)
        if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
            results.setValue(CardFormState.Success)
        } else {
            results.setValue(IllegalStateException(result.failureMessage))
        }
    }

    fun postError(error: Throwable) = results.setValue(error)

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = results.observe(owner, observer)
}
