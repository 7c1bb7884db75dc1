/*
 * Owns a FilterViewModel3 running in this model's viewModelScope, so its coroutines end when the
 * model is cleared, and an events LiveData that sendEvent fills from any thread.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

class ReviewViewModel (
    savedStateHandle: SavedStateHandle,
    app: Application,
    builder: PropertyOfferedAdvertBuilder,
    reviewsDao: LocalDataLoader,
    sessionManager: SessionManager2,
    eventsDao: AppPreferences,
    featureManager: AppPreferences,
    val imageLoader: ImageLoader,
) : AndroidViewModel(app) {

    val reviewsStore = FilterViewModel3(
        viewModelScope,
        savedStateHandle,
        sessionManager,
        builder,
        reviewsDao,
        eventsDao,
        featureManager,
    )

    val events = androidx.lifecycle.MutableLiveData<Any?>()

    /**
     * postValue hands the value to the main thread; if several are posted before it runs,
     * observers see only the last.
     */
    fun sendEvent(event: Any?) = events.postValue(event)
}
