package unnamed

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/** The arguments an editor screen opens with: the listing, the section and position edited. */
class EditorArgs(val listing: Any?, val section: Any?, val position: Int, val title: String?, val editable: Boolean) : Serializable

/** The editor's saved state, built from its args. */
class EditorDraft(val listing: Any?, val section: Any?, val position: Int, val title: String?, val editable: Boolean) : Serializable

/** Edits one section of a listing; the draft holds what is edited, and its state is what the screen draws. */
class EditorViewModel {
    lateinit var draft: EditorDraft
    val state = MutableLiveData<EditorDraft>()

    fun loadInitialData() {
        updateUi()
    }

    fun updateUi() {
        state.postValue(draft)
    }
}
