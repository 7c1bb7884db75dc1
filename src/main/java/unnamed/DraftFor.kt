package unnamed

/**
 * The landing screen's card of the saved draft of [type], or null when there is none (no file, or
 * one that no longer reads).
 */
fun DraftSummaryFormatter.draftFor(type: AdvertType): TypedLabel2? {
    val draftType = when (type) {
        is RoomOfferedType -> RoomDraftType()
        is WholePropertyType -> WholePropertyDraftType()
        else -> RoomWantedDraftType()
    }
    val draft = runCatching { draftRepository.readDraft(draftType) }.getOrNull() ?: return null
    return TypedLabel2(draftType, draft.name, null, 0)
}
