package unnamed

/** The draft of [type]: the one stored, or a new one made and stored when there is none. */
fun DraftRepository.createDraft(type: DraftType): StoredRecord = loadDraftOrDefault(type)
