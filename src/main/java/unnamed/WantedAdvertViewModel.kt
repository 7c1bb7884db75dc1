package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** A step of the wanted advert flow; the draft's step state is kept by the state DAO. */
class WantedAdvertViewModel(
    val savedStateHandle: SavedStateHandle,
    val builder: ListingUiFactory,
    val draftAdvertStateDao: DraftAdvertStateDao,
    application: Application,
) : AndroidViewModel(application)
