/*
 * Application view model that builds an AdvertDraftHandler on its viewModelScope, passing it the
 * saved state and the three dependencies repackaged as HandlerDependencies.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as ApplicationViewModel
import androidx.lifecycle.viewModelScope

internal class SavedStateViewModel(
    savedStateHandle: StateHandle,
    dependencies: DependencyHolder,
    application: Application
) : ApplicationViewModel(application) {

    private val delegate = AdvertDraftHandler(
        this.viewModelScope,
        savedStateHandle,
        HandlerDependencies(dependencies.primary, dependencies.secondary, dependencies.tertiary)
    )
}
