/*
 * ViewModel factory with two modes fixed by the constructor. Kind 0 builds a ChallengeViewModel
 * from a challenge handler, a timeout, an error reporter and a work context. Kind 1 builds a
 * PaymentViewModel for an application, a publishable key, an optional account id and payment args.
 * Both constructors store their four arguments in the untyped fields first to fourth, and create
 * casts them back by position, so each constructor's order must match its branch. create ignores
 * modelClass.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class GooglePayViewModelFactory : ViewModelProviderFactory {

    private val second: Any
    private val third: Serializable?
    private val fourth: Any
    override fun create(modelClass: Class<ViewModel?>): ViewModel {
        return when (kind) {
            0 -> {
                val d = third as ErrorReporter; val e = fourth as CoroutineContext
                val b = first as ChallengeActionHandler; val c1 = second as TransactionTimeout
                ChallengeViewModel(b, c1, d, e)
            }
            else -> {
                // The app's display label is loaded through the package manager and passed to
                // PaymentViewModel as a string.
                val a: Context = first as Application; val s = a.getApplicationInfo().loadLabel(a.getPackageManager()).toString()
                val p = ActionDispatcher(1, this)
                val b1 = first as Application
                val j = StripeRepository(b1, p, null, null, null, null, null, null, 32764)
                val b2: CoroutineContext = CoroutineDispatchers.background;val d1 = third as String?;val e1 = fourth as PaymentArgs
                val c1 = second as String
                PaymentViewModel(b1, c1, d1, e1, j, s, b2)
            }
        }
    }
    private val kind: Int
    private val first: Any

    constructor(application: Application, publishableKey: String, stripeAccountId: String?, args: PaymentArgs) {
        this.kind = 1; this.first = application; this.second = publishableKey; this.third = stripeAccountId; this.fourth = args
    }

    constructor(challengeActionHandler: ChallengeActionHandler, transactionTimer: TransactionTimeout, errorReporter: ErrorReporter, workContext: CoroutineContext) {
        this.kind = 0; this.first = challengeActionHandler; this.second = transactionTimer; this.third = errorReporter; this.fourth = workContext
    }
}
