package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ralletix.App
import kotlinx.coroutines.CoroutineScope

abstract class DraftViewModel2(
    savedStateHandle: SavedStateHandle,
    resultLiveData: MutableLiveData<Any?>,
    scope: CoroutineScope,
    argsKey: String? = null
) : BaseViewModel2(
    resultLiveData,
    scope = scope
) {

    /**
     * The saved-state key defaults to "args" when no argsKey is given, and the result is null if
     * nothing was saved under it.
     */
    // Handlers kept by other screens (the my-adverts list) find their own screen's args there.
    val draftArgs = savedStateHandle.get<Any?>(argsKey ?: "args") as? PlaceAdvertArgs
    val isNewDraft = draftArgs?.editing ?: false
    val draftRepository = DraftRepository(
        analyticsTracker,
        App.instance
    )

    fun getDraft(): StoredRecord {
        return if (isNewDraft) {
            draftRepository.readDraftFile(DraftRepository.editDraftName)
        } else {
            // Throws if draftArgs is null, because isNewDraft is false whenever draftArgs is null.
            draftRepository.readDraft(draftArgs!!.type)
        }
    }

    fun updateDraft(draft: StoredRecord) {
        // A null draftArgs or type counts as disabled.
        val enabled = draftArgs?.type?.enabled ?: false
        draft.enabled = enabled

        if (isNewDraft) {
            draftRepository.writeDraftFile(
                draft,
                DraftRepository.editDraftName,
                false
            )
        } else {
            // The second argument is the inverse of the enabled flag, so a disabled draft passes
            // true.
            draftRepository.saveDraft(
                draft,
                !enabled
            )
        }
    }
}
