/*
 * Creates a BoostsViewModel bound to this view model's scope and forwards each submitted in-app
 * products action to it.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class InAppProductsViewModel(
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: Resources2,
    billingHelper: BillingHelper,
    builder: Coordinator,
    connectivityChecker: ConnectivityChecker,
    sessionManager: SessionManager2,
    app: Application,
) : AndroidViewModel(app) {

    val boostsViewModel = BoostsViewModel(
        this.viewModelScope,
        savedStateHandle,
        inAppProductsHandlerDeps,
        connectivityChecker,
        sessionManager,
        builder,
        billingHelper,
    )

    fun submitAction(action: InAppProductsAction) {
        // Each action is wrapped in an ActionBlock together with the boosts view model, then
        // submitted with a key.
        boostsViewModel.submitWithKey(ActionBlock(action, boostsViewModel, null, 8))
    }
}
