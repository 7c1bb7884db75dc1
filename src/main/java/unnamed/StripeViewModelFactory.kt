package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory

/**
 * Creates a [StripeViewModel] from the given client and arguments.
 */
class StripeViewModelFactory(
    val stripe: StripeClient,
    val args: Stripe3ds2FingerprintData
) : ViewModelProviderFactory {
    /**
     * The requested class is ignored, so every call yields a new view model built from the same
     * client and arguments.
     */
    override fun create(modelClass: Class<*>): ViewModel = StripeViewModel(stripe, args)
}
