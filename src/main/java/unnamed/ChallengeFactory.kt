/*
 * Builds one of eleven kinds of object for a ChallengeActivity, chosen by caseIndex each time
 * invoke runs: an action handler, an error reporter, a request sender, the challenge fragment, its
 * view binding, an activity controller, the challenge UI, a transaction timeout, the view
 * arguments, the activity binding, or a view-model factory. Several cases read objects from other
 * activity properties and cast them, so those properties must already yield the expected types
 * when such a case runs, or a ClassCastException follows.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.ralletix.spareroomuk.R
import com.stripe.android.stripe3ds2.views.ChallengeActivity

class ChallengeFactory(
    val activity: ChallengeActivity,
    val caseIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val screen = activity
        return when (caseIndex) {
            0 -> {
                val workContext = ChallengeActivity.O0
                val stateConfig = screen.G().requestData
                val errorReporter = screen.E0.value as ErrorReporter
                val webSettings = screen.G().requestExecutorFactory
                val workContext2 = ChallengeActivity.O0
                DefaultChallengeActionHandler(stateConfig, errorReporter, webSettings, workContext2)
            }
            1 -> {
                val applicationContext = screen.applicationContext
                val transactionId = screen.G().requestData.transactionId
                // The error reporter config is keyed by the transaction id from the activity's
                // request data.
                val errorConfig = Stripe3ds2ErrorReporterConfig(transactionId)
                DefaultErrorReporter(applicationContext, errorConfig, null, null, 252)
            }
            2 -> {
                val workContext = ChallengeActivity.O0
                val acsUrl = screen.G().executorConfig.acsUrl
                val errorReporter = screen.E0.value as ErrorReporter
                val config = ConfigReader(acsUrl, errorReporter, workContext)
                val dispatcher = Dispatchers.background
                JsonRequestSender(config, errorReporter, dispatcher)
            }
            3 -> (screen.G0.value as ChallengeActivityBinding).fragmentContainer.getFragment<ChallengeFragment>()
            4 -> (screen.F0.value as ChallengeFragment).getViewBinding()
            5 -> ActivityController(screen)
            6 -> {
                val workContext = ChallengeActivity.O0
                val state = screen.G().uiSettings
                ChallengeUi(screen, state)
            }
            7 -> {
                val workContext = ChallengeActivity.O0
                val timeoutMillis = screen.G().timeout
                val errorReporter = screen.I0.value as JsonRequestSender
                val stateConfig = screen.G().requestData
                TransactionTimeout(timeoutMillis, errorReporter, stateConfig)
            }
            // Missing intent extras fall back to an empty bundle, so a missing "extra_args" ends
            // in IllegalArgumentException rather than a null dereference; a value of another type
            // fails the cast.
            8 -> ((screen.getIntent().getExtras() ?: Bundle.EMPTY).getParcelable<Parcelable>("extra_args")
                ?: throw IllegalArgumentException("Required value was null.")) as ChallengeViewArgs
            9 -> {
                val view = screen.layoutInflater
                    .inflate(R.layout.stripe_challenge_activity, null, false)
                val container = ViewFinder.findChildViewById(
                    view,
                    R.id.fragment_container,
                ) as FragmentContainerView?
                if (container == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.getResources().getResourceName(R.id.fragment_container),
                    )
                }
                // This cast holds only while the layout's root view is a FrameLayout.
                val layout = view as FrameLayout
                val binding = ChallengeActivityBinding(layout, container)
                binding
            }
            else -> {
                val workContext = ChallengeActivity.O0
                val timeout = screen.H0.value as ChallengeActionHandler
                val errorReporter = screen.D0.value as TransactionTimeout
                val errorReporter2 = screen.E0.value as ErrorReporter
                val workContext2 = ChallengeActivity.O0
                GooglePayViewModelFactory(timeout, errorReporter, errorReporter2, workContext2)
            }
        }
    }
}
