package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The occupation step of the advert flow; the draft's step state is kept by the state DAO. */
class JobViewModel(
    val savedStateHandle: SavedStateHandle,
    val builder: PropertyOfferedAdvertBuilder,
    val featureManager: FeatureManager,
    val draftAdvertStateDao: DraftAdvertStateDao,
    application: Application,
) : AndroidViewModel(application)
