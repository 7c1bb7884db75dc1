package unnamed

import android.app.Application
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import com.stripe.android.view.PaymentMethodsViewModel

class ViewModelFactory4(
    private val application: Application,
    private val userId: Any?,
    private val token: String?,
    private val flag: Boolean
) : ViewModelProviderFactory {

    /**
     * A new PaymentMethodsViewModel is built on every call, whatever modelClass is asked for.
     */
    override fun create(modelClass: Class<*>) = PaymentMethodsViewModel(application, userId, token, flag)
}
