package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** A step of the wanted draft flow; the draft's step state is kept by the state DAO. */
class WantedDraftViewModel(
    val savedStateHandle: SavedStateHandle,
    val builder: AdvertFormViewModel,
    val draftAdvertStateDao: DraftAdvertStateDao,
    application: Application,
) : AndroidViewModel(application)
