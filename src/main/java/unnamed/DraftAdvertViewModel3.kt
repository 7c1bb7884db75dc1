/*
 * Android view model that builds one SearchDraftHandler from its injected dependencies and
 * viewModelScope, so the handler's coroutines are cancelled when the view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

internal class DraftAdvertViewModel3
constructor(
    savedStateHandle: SavedStateHandle,
    builder: PropertyOfferedAdvertBuilder,
    draftAdvertStateDao: DraftAdvertStateDao,
    app: Application,
) : AndroidViewModel(app) {

    val viewModel = SearchDraftHandler(
        this.viewModelScope,
        savedStateHandle,
        builder,
        draftAdvertStateDao
    )
}
