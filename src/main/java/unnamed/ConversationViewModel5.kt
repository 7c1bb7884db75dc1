/*
 * Saves a conversation note for the thread id held in the saved state. saveNote sets Loading3 at
 * once, then runs the dao on the IO dispatcher and posts the outcome to observers registered
 * through observe.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The notes sheet's view model: saves the conversation note and reports [Loading3], then
 * [SuccessResult4] or, when the save fails, null.
 */
class ConversationViewModel5(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val conversationDao: AccountDao,
) : AndroidViewModel(app) {

    private val state = MutableLiveData<Any?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = state.observe(owner, observer)

    fun saveNote(notes: String) {
        // This is set with value, so saveNote must be called on the main thread.
        state.value = Loading3
        val threadId = savedStateHandle.get<String>("thread_id")
        viewModelScope.launch(Dispatchers.IO) {
            // A missing thread id, a thrown error or a false reply all end as null.
            val saved = threadId != null && runCatching { conversationDao.saveNote(threadId, notes) }.getOrDefault(false)
            state.postValue(if (saved) SuccessResult4(notes) else null)
        }
    }
}
