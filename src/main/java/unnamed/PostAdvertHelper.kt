package unnamed

/**
 * What the post-advert and home-sheet handlers ask of the posting flow: the draft of an advert
 * type, and posting the draft.
 */
interface PostAdvertHelper {
    suspend fun loadDraft(type: Any?): DraftLoadResult

    suspend fun postAdvert(query: DraftQuery): PostAdvertResult
}
