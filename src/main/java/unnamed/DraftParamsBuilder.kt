package unnamed

/** Turns a wanted advert's draft into the form fields the place-listing request sends. */
interface DraftParamsBuilder {
    fun buildDraftParams(draft: RoomWantedDraft): Map<String, String>
}
