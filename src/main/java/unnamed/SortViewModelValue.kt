package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle as HQ1
import androidx.lifecycle.viewModelScope

class SortViewModelValue(
    app: Application,
    savedStateHandle: HQ1,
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
