package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle as HQ1
import androidx.lifecycle.viewModelScope

class SavedStateViewModel2(app: Application, savedStateHandle: HQ1, builder: AdvertFormViewModel) :
    AndroidViewModel(app) {

    /**
     * SheetHandler runs in the scope obtained from this view model.
     */
    @JvmField
    val delegate = SheetHandler(
        this.viewModelScope,
        savedStateHandle,
        builder
    )


}
