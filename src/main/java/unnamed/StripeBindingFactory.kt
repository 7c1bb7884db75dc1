/*
 * Supplies one value for AddPaymentMethodActivity2, chosen by level: theme colors, the binding's
 * progress bar, an adapter, a newly inflated StripeBinding, or the binding's view stub for any
 * level above 3. Levels 1 and 4+ cast viewBinding's value to StripeBinding.
 */
package unnamed

import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ralletix.spareroomuk.R

class StripeBindingFactory(private val downloader: AddPaymentMethodActivity2, private val level: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (level) {
            0 -> ThemeColors2(downloader)
            1 -> (downloader.viewBinding.value as StripeBinding).progressBar
            2 -> StripeAdapter(downloader)
            3 -> {
                // Inflates without a parent, then looks up the progress bar, toolbar and view stub
                // in that order.
                val view = downloader.layoutInflater.inflate(R.layout.stripe_activity, null, false)
                // missingId moves on only after each lookup succeeds, so it names the first view
                // that is absent.
                var missingId = R.id.progress_bar
                val progressBar =
                    ViewBindingUtils.findChildViewById(view, R.id.progress_bar) as LinearProgressIndicator?
                if (progressBar != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindingUtils.findChildViewById(view, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        missingId = R.id.view_stub
                        val viewStub = ViewBindingUtils.findChildViewById(view, R.id.view_stub) as ViewStub?
                        if (viewStub != null) {
                            // The root is cast to RelativeLayout only once all three views are
                            // found.
                            return StripeBinding(view as RelativeLayout, progressBar, toolbar, viewStub)
                        }
                    }
                }
                // Reached when a required view is absent; the exception message carries that
                // view's resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            else -> (downloader.viewBinding.value as StripeBinding).viewStub
        }
    }
}
