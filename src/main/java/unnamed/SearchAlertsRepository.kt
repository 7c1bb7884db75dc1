package unnamed

/** The server side of a saved search's alert, as the results screen creates, changes and removes it. */
interface SearchAlertsRepository {
    /** The alert saved for the search the draft describes, or null when there is none. */
    suspend fun load(draft: FormDraft?): ResultsScreenState?

    suspend fun create(state: ResultsScreenState): Boolean

    suspend fun update(state: ResultsScreenState): Boolean

    suspend fun delete(state: ResultsScreenState): Boolean
}
