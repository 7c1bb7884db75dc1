/*
 * Lazy initializer for a PaymentMethodsActivity, where `variant` chooses what invoke builds. The
 * options are the list adapter, the error handler, the preference store, the parsed launch
 * arguments, the inflated layout and the view-model factory. Most cases read activity.args() and
 * the activity's view model.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ralletix.spareroomuk.R
import com.stripe.android.view.PaymentMethodsActivity
import com.stripe.android.view.PaymentMethodsRecyclerView

class PaymentMethodsFactory(val activity: PaymentMethodsActivity, val variant: Int) :
    ArityLambda(0), () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            // Builds the list adapter from the launch arguments and the view model's currently
            // selected id.
            0 -> {
                val args = activity.args()
                val addableTypes = activity.args().addableTypes
                val selectedId = activity.viewModel().selectedId
                val showGooglePay = activity.args().showGooglePay
                val useGooglePay = activity.args().useGooglePay
                val canDelete = activity.args().canDelete
                return PaymentMethodsListAdapter(args, addableTypes, selectedId, showGooglePay, useGooglePay, canDelete)
            }
            1 -> {
                return ErrorHandler(activity)
            }
            2 -> {
                val intent: Intent = activity.intent
                // A missing extra fails with IllegalArgumentException instead of yielding null.
                val parcelableExtra: Parcelable? = intent.getParcelableExtra("extra_activity_args")
                if (parcelableExtra == null) {
                    throw IllegalArgumentException(
                        "Required value was null."
                    )
                }
                return parcelableExtra as PaymentMethodsArgs
            }
            3 -> {
                return PreferenceStore(activity)
            }
            4 -> {
                // Reads args only for the effect of reading it; the value is discarded and Unit is
                // returned.
                activity.args()
                return Unit
            }
            5 -> {
                return activity.args().isPaymentSessionActive
            }
            6 -> {
                val view: View = activity.layoutInflater.inflate(R.layout.payment_methods_activity, null, false)
                val layout = view as CoordinatorLayout
                // `id` always holds the view being looked up, so when a lookup fails the message
                // names that view. For example, a missing progress_bar throws with id still set to
                // progress_bar, and the later lookups never run.
                var id = R.id.footer_container
                val footer = ViewLookup.findChild(view, R.id.footer_container) as FrameLayout?
                if (footer != null) {
                    id = R.id.progress_bar
                    val progress = ViewLookup.findChild(view, R.id.progress_bar) as LinearProgressIndicator?
                    if (progress != null) {
                        id = R.id.recycler
                        val recycler = ViewLookup.findChild(view, R.id.recycler) as PaymentMethodsRecyclerView?
                        if (recycler != null) {
                            id = R.id.toolbar
                            val toolbar = ViewLookup.findChild(view, R.id.toolbar) as Toolbar?
                            if (toolbar != null) {
                                // The root CoordinatorLayout fills both of the first two slots.
                                return PaymentMethodsLayout(layout, layout, footer, progress, recycler, toolbar)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                val application: Application = activity.application
                // customerResult must hold a Result2 and startedFromSession a Boolean, or these
                // casts throw ClassCastException.
                val customerValue = (activity.customerResult.value as Result2).value
                val referenceId = activity.args().referenceId
                val startedFromSession = activity.startedFromSession.value as Boolean
                return ViewModelFactory4(application, customerValue, referenceId, startedFromSession)
            }
        }
    }
}
