package unnamed

import com.ralletix.App

/**
 * The advert draft a posting step handler edits, as DraftViewModel2 reads and writes it: the edit
 * draft file when editing, else the saved draft of the args' type.
 */
private fun BaseStateHandler.placeAdvertArgs(): PlaceAdvertArgs? = savedStateHandle.get<PlaceAdvertArgs>(argsKey ?: "args")

private fun draftRepository() = DraftRepository(AnalyticsEventBus, App.instance)

fun BaseStateHandler.getDraft(): StoredRecord {
    val args = placeAdvertArgs()
    return if (args?.editing == true) {
        draftRepository().readDraftFile(DraftRepository.editDraftName)
    } else {
        draftRepository().readDraft(args!!.type)
    }
}

fun BaseStateHandler.updateDraft(draft: StoredRecord) {
    val args = placeAdvertArgs()
    val enabled = args?.type?.enabled ?: false
    draft.enabled = enabled
    if (args?.editing == true) {
        draftRepository().writeDraftFile(draft, DraftRepository.editDraftName, false)
    } else {
        draftRepository().saveDraft(draft, !enabled)
    }
}

/** Asks the screen to drop the focus of the field being edited. */
fun BaseStateHandler.clearFocus() = sendEvent(ClearFocus)
