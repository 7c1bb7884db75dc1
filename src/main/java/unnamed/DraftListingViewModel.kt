package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** A step of the draft listing flow; the draft's step state is kept by the state DAO. */
class DraftListingViewModel(
    val savedStateHandle: SavedStateHandle,
    val builder: PropertyOfferedAdvertBuilder,
    val draftAdvertStateDao: DraftAdvertStateDao,
    application: Application,
) : AndroidViewModel(application)
