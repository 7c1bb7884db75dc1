/*
 * Keeps the draft and the edited advert in public fields, and publishes the draft to observers
 * through uiState.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/** The flatmate preferences of an advert being edited. */
class PreferencesViewModel(
    app: Application,
    val savedStateHandle: SavedStateHandle,
    val searchStore: Any?,
    val contextProvider: Any?,
) : AndroidViewModel(app) {
    val uiState = MutableLiveData<Any?>()
    var draft: Any? = null
    var configHolder: Any? = null
    var editedAdvert: Any? = null

    fun advert(): Any? = editedAdvert

    /**
     * Posts only the draft, so scrollTarget does not reach observers. postValue allows calls off
     * the main thread.
     */
    fun render(scrollTarget: Any? = null) = uiState.postValue(draft)
}
