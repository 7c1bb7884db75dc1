package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The post-advert flow's shared state: the drafts its steps restore and the state they render. */
class FlowViewModel : ViewModel() {
    val uiState = MutableLiveData<Any?>()
    val repository = DraftStore()
    var interestsDraft: InterestsDraft? = null
    var promptDraft: RegistrationPromptDraft? = null
    var userRepository: Any? = null
    var userService: Any? = null
    var configHolder: Any? = null

    fun renderInterests() = uiState.postValue(interestsDraft)

    fun renderPrompt(scrollTarget: Any?) = uiState.postValue(promptDraft)

    /** The flow's saved draft; restore brings back the last one saved. */
    class DraftStore {
        var saved: Any? = null
        var current: Any? = null
        /** The labels of the conversation the draft belongs to. */
        var labels: List<com.ralletix.model.business.Label> = emptyList()

        fun save(draft: Any?) {
            current = draft
            saved = draft
        }

        fun restore() {
            current = saved
        }
    }
}
