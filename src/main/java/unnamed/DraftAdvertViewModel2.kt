/*
 * Android view model that creates one SearchDraftHandler at construction from viewModelScope,
 * saved state, the form builder and draftAdvertStateDao. Coroutines launched in that scope end
 * when the view model is cleared.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as BaseAndroidViewModel
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope

class DraftAdvertViewModel2(
    savedStateHandle: SavedStateStore,
    builder: AdvertFormViewModel,
    draftAdvertStateDao: DraftAdvertStateDao,
    app: Application
) : BaseAndroidViewModel(app) {

    val draftHandler: SearchDraftHandler = SearchDraftHandler(
        this.viewModelScope,
        savedStateHandle,
        builder,
        draftAdvertStateDao
    )

}
