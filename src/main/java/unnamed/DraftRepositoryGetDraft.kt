package unnamed

/** The stored room-offered draft of [type] (or a new one); room drafts are always ShortLetDrafts. */
fun DraftRepository.getDraft(type: RoomDraftType): ShortLetDraft = loadDraftOrDefault(type) as ShortLetDraft

/** Whether the basic offered flow has saved this draft once, so its last step can be restored. */
var ShortLetDraft.isStarted: Boolean
    get() = flag == true
    set(value) {
        flag = value
    }
