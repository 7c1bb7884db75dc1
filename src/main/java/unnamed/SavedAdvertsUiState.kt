package unnamed

import androidx.lifecycle.MutableLiveData

/** The saved adverts list screen's state, empty until the first load. */
class SavedAdvertsUiState : MutableLiveData<Any?>()
