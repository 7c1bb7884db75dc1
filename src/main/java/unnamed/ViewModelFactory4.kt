/*
 * This factory builds a Stripe PaymentMethodsViewModel from the application, user id, token and
 * flag it was given.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import com.stripe.android.view.PaymentMethodsViewModel

class ViewModelFactory4(
    private val application: Application,
    private val userId: Any?,
    private val token: String?,
    private val flag: Boolean
) : ViewModelProviderFactory {

    /**
     * modelClass is ignored, so callers must request PaymentMethodsViewModel; the unchecked cast
     * would otherwise fail later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentMethodsViewModel(application, userId, token, flag) as T
}
