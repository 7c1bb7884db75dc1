package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope

class ScreenViewModel(savedStateHandle: SavedStateStore, dependencies: SearchListRepository, app: Application) :
    AndroidViewModel(app) {
    internal val viewModel =
        ExistingFlatmatesViewModel(this.viewModelScope, savedStateHandle, dependencies, null, null)

    /** The screen the hosting tabs show. */
    val screen = MutableLiveData<ScreenKey>()

    fun setScreen(key: ScreenKey) {
        screen.value = key
    }

    /** The screen's arguments, as it was opened with them. */
    val draft: Any? = savedStateHandle.get<Any>("args")

    /** One-off effects for the screen, such as opening a conversation. */
    val effects = LiveEvent<Any>()

    fun sendEffect(effect: Any) = effects.post(effect)
}
