package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The situation step of the profile form: holds [draft], publishes it (or the given state) and,
 * on save, the chosen situation as its result.
 */
class SituationViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    var draft: SituationDraft = savedStateHandle.get<SituationDraft>("savedDraft") ?: SituationDraft()

    val state = MutableLiveData<Any?>()
    val saveEnabled = MutableLiveData(true)
    val result = MutableLiveData<Any?>()

    fun setSaveEnabled(enabled: Boolean) = saveEnabled.postValue(enabled)

    fun updateState(state: Any?) {
        savedStateHandle["savedDraft"] = draft
        this.state.postValue(state ?: draft)
    }

    fun save() = result.postValue(draft.situation)
}
