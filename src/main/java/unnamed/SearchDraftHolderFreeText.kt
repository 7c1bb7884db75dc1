package unnamed

/** Keeps the interests written as free text on the About-you draft and redraws the list. */
fun SearchDraftHolder.onFreeText(interests: List<String>) = delegate.launch {
    delegate.draft.interestsText = interests.joinToString(", ")
    delegate.buildItems(null)
}
