package unnamed

class SessionConfigUpdater(
    private val name: String
) {
    suspend fun update(
        listingDraft: ListingDraft
    ) {
        // Replaces any earlier input with the name given at construction.
        listingDraft.minAgePreferencesInput = TextValue(
            value = name
        )
    }
}
