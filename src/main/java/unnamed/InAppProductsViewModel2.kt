/*
 * Android ViewModel that builds one AdvertHandler from the saved state and the injected
 * dependencies, handing it viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class InAppProductsViewModel2(
    app: Application,
    savedStateHandle: SavedStateHandle,
    inAppProductsHandlerDeps: Resources2,
    emailUtils: FeatureManager,
    builder: ListingSectionsBuilder,
) : AndroidViewModel(app) {
    val inAppProductsHandler =
        AdvertHandler(
            this.viewModelScope,
            savedStateHandle,
            inAppProductsHandlerDeps,
            emailUtils,
            builder,
        )
}
