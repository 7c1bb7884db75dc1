package unnamed

/** Sets the free-text interests, joined by commas, and rebuilds the form. */
fun SearchDraftHolder.onFreeText(interests: List<Any?>) {
    store.draft.interestsText = interests.joinToString(", ")
    store.buildItems(null)
}
