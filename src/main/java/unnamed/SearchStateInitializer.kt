package unnamed

/**
 * Seeds [ListingDraft] state with a [SearchSuggestion2] payload.
 *
 * Copies the areas, sets the budget as a changed input and clears the suggestions.
 */
fun ListingDraft.initializeSearchState(source: SearchSuggestion2) {
    areas = source.areas
    // The budget lands in areaInput and is marked as changed.
    areaInput = TextValue(value = source.budget, isChanged = true)
    suggestions = emptyList()
}
