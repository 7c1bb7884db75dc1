package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class SortViewModelValue(
    app: Application,
    savedStateHandle: SavedStateHandle,
    captionBuilder: TextBuilder,
) : AndroidViewModel(app) {

    /**
     * The delegate gets its scope from this.viewModelScope, so its work is bound to this
     * view model.
     */
    val delegate = SheetHandler(
        this.viewModelScope,
        savedStateHandle,
        captionBuilder,
    )
}
